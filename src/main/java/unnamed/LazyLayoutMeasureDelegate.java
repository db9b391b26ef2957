/*
 * Measure scope for lazy layout items. It forwards density, unit conversion and layout calls
 * unchanged to a wrapped SubcomposeScope, and adds per-index composition of item content. On a
 * cache miss, getMeasuredItems gets the item's key and content type from the provider, asks the
 * ItemContentFactory for its content function and subcomposes it through the wrapped scope. The
 * provider is created once in the constructor, so every index this delegate handles refers to that
 * one provider.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyLayoutMeasureDelegate implements MeasureScopeBase {
    public final ValueCurveMap measuredItemsCache;
    public final SubcomposeScope measureScope;
    public final ItemContentFactory delegate;
    public final LazyItemProvider itemProvider;

    /**
     * itemProviderFactory is invoked once here and its result cast to LazyItemProvider. A factory
     * that yields another type fails with ClassCastException during construction.
     */
    public LazyLayoutMeasureDelegate(ItemContentFactory delegate, SubcomposeScope measureScope) {
        this.delegate = delegate;
        this.measureScope = measureScope;
        this.itemProvider = (LazyItemProvider) delegate.itemProviderFactory.invoke();
        RuntimeChecks.verify();
        this.measuredItemsCache = new ValueCurveMap();
    }

    /**
     * Like the other overrides that follow, passes its argument to measureScope and returns that
     * result unchanged.
     */
    @Override // unnamed.MeasureScopeBase
    public final long dpSizeToSize(long j) {
        return this.measureScope.dpSizeToSize(j);
    }

    @Override // unnamed.MeasureScopeBase
    public final float spToPx(long j) {
        return this.measureScope.spToPx(j);
    }

    @Override // unnamed.MeasureScopeBase
    public final float spToDp(long j) {
        return this.measureScope.spToDp(j);
    }

    @Override // unnamed.MeasureScopeBase
    public final long intToSp(int i) {
        return this.measureScope.intToSp(i);
    }

    @Override // unnamed.MeasureScopeBase
    public final long floatToSp(float f) {
        return this.measureScope.floatToSp(f);
    }

    @Override // unnamed.MeasureScopeBase
    public final float intToDp(int i) {
        return this.measureScope.intToDp(i);
    }

    // Measured placeables are cached per item index
    public final List getMeasuredItems(int index) {
        ValueCurveMap valueCurveMap = this.measuredItemsCache;
        // A null from the cache means no entry. An index already composed returns the same list
        // without subcomposing again.
        List list = (List) valueCurveMap.get(index);
        if (list != null) {
            return list;
        }
        LazyItemProvider intervalContentState = this.itemProvider;
        // The key, not the index, is what gets passed to subcompose as its first argument.
        Object key = intervalContentState.getKey(index);
        Object contentType = intervalContentState.getContentType(index);

        Function2 function2 = this.delegate.getContent(index, key, contentType);
        List list2 = this.measureScope.subcompose(key, function2);
        // The list is stored only after subcompose returns, so if subcompose throws, the index
        // gets no cache entry.
        valueCurveMap.set(index, list2);
        return list2;
    }

    @Override // unnamed.MeasureScopeBase
    public final float getDensity() {
        return this.measureScope.getDensity();
    }

    @Override // unnamed.MeasureScopeBase
    public final float dpToPx(float f) {
        return this.measureScope.dpToPx(f);
    }

    @Override // unnamed.MeasureScopeBase
    public final LayoutDirection getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override // unnamed.MeasureScopeBase
    public final float getFontScale() {
        return this.measureScope.getFontScale();
    }

    @Override // unnamed.MeasureScopeBase
    public final boolean isLookingAhead() {
        return this.measureScope.isLookingAhead();
    }

    @Override // unnamed.MeasureScopeBase
    public final float pxToDp(float f) {
        return this.measureScope.pxToDp(f);
    }

    @Override // unnamed.MeasureScopeBase
    public final int spToPxRounded(long j) {
        return this.measureScope.spToPxRounded(j);
    }

    @Override // unnamed.MeasureScopeBase
    public final MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 consumer) {
        return this.measureScope.layoutWithRulers(width, height, alignmentLines, placementBlock, consumer);
    }

    @Override // unnamed.MeasureScopeBase
    public final long dpToSp(float f) {
        return this.measureScope.dpToSp(f);
    }

    @Override // unnamed.MeasureScopeBase
    public final long sizeToDpSize(long j) {
        return this.measureScope.sizeToDpSize(j);
    }

    @Override // unnamed.MeasureScopeBase
    public final int dpToPxRounded(float f) {
        return this.measureScope.dpToPxRounded(f);
    }

    @Override // unnamed.MeasureScopeBase
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.measureScope.layout(width, height, alignmentLines, placementBlock);
    }
}
