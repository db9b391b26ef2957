/*
 * Places a popup at the anchor's top-left corner, shifted by an offset read from the source on
 * every call and then by an alignment that offsetSpec computes from the popup size.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutOffsetProvider implements PositionProvider {
    public final SelectionOffsetSource clock;
    public final ModifierKey offsetSpec;
    public long lastOffset;

    public LayoutOffsetProvider(ModifierKey modifierKey, SelectionOffsetSource offsetSource) {
        this.offsetSpec = modifierKey;
        this.clock = offsetSource;
        this.lastOffset = 0L;
    }

    @Override
    public final long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        long offset = this.clock.currentOffset();
        // an unspecified offset falls back to the last known one
        if ((offset & 9223372034707292159L) == 9205357640488583168L) {
            offset = this.lastOffset;
        }
        // The chosen offset is stored so that a later unspecified reading can reuse it; before the
        // first call the stored value is 0.
        this.lastOffset = offset;
        long alignment = this.offsetSpec.align(popupSize, 0L, layoutDirection);
        return ColorValue.plus(ColorValue.plus(anchorBounds.topLeft(), GeometryUtils.roundToIntOffset(offset)), alignment);
    }
}
