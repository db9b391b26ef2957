/*
 * Measures one item of a lazy list and wraps the result in a MeasuredItem. measureItem reads the
 * item's key and content type from the provider and measures its children through the shared
 * measure delegate. It then adds the list-wide settings captured at construction (orientation,
 * alignment, shape, padding, spacing, reverse layout, visual offset) and the current layout
 * direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class LazyMeasuredItemFactory extends BaseComponent {
    public final boolean isVertical;
    public final LazyLayoutMeasureDelegate measureDelegate;
    public final int itemCount;
    public final int spacing;
    public final HorizontalBias horizontalAlignment;
    public final Shape shape;
    public final boolean reverseLayout;
    public final int beforePadding;
    public final int afterPadding;
    public final long visualOffset;
    public final androidx.compose.foundation.lazy.b state;
    public final LazyItemProviderImpl itemProvider;
    public final LazyLayoutMeasureDelegate measureScope;
    public final long childConstraints;

    public LazyMeasuredItemFactory(long constraints, boolean isVertical, LazyItemProviderImpl itemProvider, LazyLayoutMeasureDelegate measureDelegate, int itemCount, int spacing, HorizontalBias horizontalAlignment, Shape shape, boolean reverseLayout, int beforePadding, int afterPadding, long visualOffset, androidx.compose.foundation.lazy.b state) {
        super((byte) 3);
        this.isVertical = isVertical;
        this.measureDelegate = measureDelegate;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalAlignment = horizontalAlignment;
        this.shape = shape;
        this.reverseLayout = reverseLayout;
        this.beforePadding = beforePadding;
        this.afterPadding = afterPadding;
        this.visualOffset = visualOffset;
        this.state = state;
        this.itemProvider = itemProvider;
        // measureScope and measureDelegate refer to the same object.
        this.measureScope = measureDelegate;
        // Bounds the cross axis by the incoming maximum and leaves the main axis at
        // Integer.MAX_VALUE. For a vertical list with max width 1080, width is bounded by 1080 and
        // height by Integer.MAX_VALUE; a horizontal list does the reverse using the max height.
        this.childConstraints = ConstraintsFactory.create(0, isVertical ? PackedSizeInfo.maxWidthOf(constraints) : Integer.MAX_VALUE, 0, !isVertical ? PackedSizeInfo.maxHeightOf(constraints) : Integer.MAX_VALUE, 5);
    }

    public final MeasuredItem measureItem(final int index, long constraints) {
        Object key = this.itemProvider.getKey(index);
        Object type = this.itemProvider.intervals.getContentType(index);
        List placeables = measureChildren(this.measureScope, index, constraints);
        // The last item gets no trailing spacing
        int spacingAfter = index == this.itemCount - 1 ? 0 : this.spacing;
        // The layout direction is read at measure time, not at construction.
        LayoutDirection layoutDirection = this.measureDelegate.measureScope.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.e pinnedItemList = this.state.o;
        return new MeasuredItem(index, placeables, this.isVertical, this.horizontalAlignment, this.shape, layoutDirection, this.reverseLayout, this.beforePadding, this.afterPadding, spacingAfter, this.visualOffset, key, type, pinnedItemList, constraints);
    }

    @Override // unnamed.BaseComponent
    public final LazyMeasuredItem getAndMeasure(final int index, final int lane, final int span, final long constraints) {
        return measureItem(index, constraints);
    }
}
