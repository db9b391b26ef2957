/*
 * Pager scroll helpers: a shared default snapshot built once at class load, a function that turns
 * a page index into a scroll offset, and a composable helper that remembers and saves a pager
 * scroll state across recompositions.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class ScrollStateUtils {
    public static final PagerMeasureSnapshot defaultState;
    public static final UnitScaleProvider Companion = new UnitScaleProvider((byte) 0);

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        AppRuntimeHelper helper = AppRuntimeHelper.DEFAULT;
        DefaultPagerCallback callback = new DefaultPagerCallback((byte) 2);
        ChatScope scope = MutexFactory.createScope(EmptyCoroutineContext.INSTANCE);
        long constraints = Constraints2.pack(0, 0, 0, 0, 15);
        defaultState = new PagerMeasureSnapshot(emptyList, 0, 0, 0, 0, 0, 0, helper, callback, scope, Companion, constraints);
    }

    public static final long computeScrollOffset(PagerMeasureSnapshot state, int index) {
        int pageSpacing = state.pageSpacing;
        int pageSize = state.pageSize;
        int mainAxisOffset = -state.scrollOffset;
        int beforeContentPadding = state.beforeContentPadding;
        // Computed in long so that index * (spacing + size) cannot overflow int. For example,
        // index 3, size 100, spacing 10, scroll offset 0 and padding 0 give 330, then 320 after
        // the spacing is subtracted.
        long computedOffset = ((long) index * (pageSpacing + pageSize)) + mainAxisOffset + beforeContentPadding;
        int itemSize = pageSpacing;
        long longOffset = computedOffset - itemSize;
        // The viewport size packs width in the high 32 bits and height in the low 32 bits.
        int containerMainAxisSize = (int) (state.orientation == Orientation.Horizontal ? state.viewportSize() >> 32 : state.viewportSize() & 4294967295L);
        // Clamps the snap position to the range 0..containerSize.
        int alignedOffsetInBounds = FloatMath.coerceIn(state.snapPosition.position(containerMainAxisSize, pageSize, mainAxisOffset, beforeContentPadding), 0, containerMainAxisSize);
        long adjustedOffset = longOffset - (containerMainAxisSize - alignedOffsetInBounds);
        // Continuing the example with a container of 300 and a snap position of 100: 320 - (300 -
        // 100) = 120. Negative results become 0.
        return adjustedOffset < 0 ? 0L : adjustedOffset;
    }

    public static final PagerScrollState rememberScrollState(int initialPage, int changedFlags, int defaultFlags, UiComposer composer, Function0 pageProvider) {
        // When bit 1 of defaultFlags is set, initialPage becomes 0 whatever was passed.
        if ((defaultFlags & 1) != 0) {
            initialPage = 0;
        }
        Object[] inputs = new Object[0];
        StateSaver saver = PagerScrollState.saver;
        // Each input has a 3-bit slot in changedFlags (masks 14, 112 and 896). An input counts as
        // changed when its slot says so outright, or when the slot is not certain and the composer
        // reports a change. For example, flags 0 ask the composer, flags 2 give false without
        // asking, and flags 4 give true.
        boolean pageChanged = (((changedFlags & 14) ^ 6) > 4 && ((UiComposerImpl) composer).changedInt(initialPage)) || (changedFlags & 6) == 4;
        boolean offsetChanged = (((changedFlags & 112) ^ 48) > 32 && ((UiComposerImpl) composer).changedFloat(0.0f)) || (changedFlags & 48) == 32;
        boolean providerChanged = (((changedFlags & 896) ^ 384) > 256 && ((UiComposerImpl) composer).changed(pageProvider)) || (changedFlags & 384) == 256;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        Object remembered = composerImpl.rememberedValue();
        // A new factory is stored whenever an input changed or nothing has been remembered yet.
        if (pageChanged | offsetChanged | providerChanged || remembered == RememberSentinel.EMPTY) {
            remembered = new InitialPagerStateFactory(0.0f, initialPage, pageProvider);
            composerImpl.updateRememberedValue(remembered);
        }
        PagerScrollState pagerState = (PagerScrollState) ComposeHelpers.rememberSaved(inputs, saver, (Function0) remembered, composerImpl, 0);
        ((MutableValueHolder) pagerState.providerState).setValue(pageProvider);
        return pagerState;
    }
}
