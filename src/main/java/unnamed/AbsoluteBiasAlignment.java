/*
 * Places content horizontally in the available space by a fixed horizontal bias and always pins it
 * to the top edge, whatever the layout direction. Sizes and offsets are packed longs, with width
 * or x in the high 32 bits and height or y in the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AbsoluteBiasAlignment implements AlignmentStrategy {
    public final float horizontalBias;

    public AbsoluteBiasAlignment(float f) {
        this.horizontalBias = f;
    }

    /**
     * Returns the offset as a packed long. For example, with a space width of 100, a content width
     * of 40 and a bias of 0, the result is round(1 * 30) = 30. A bias of -1 gives 0 and a bias of
     * 1 gives 60.
     */
    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        int width = (int) (space >> 32) - (int) (size >> 32);
        int height = (int) (space & 4294967295L) - (int) (size & 4294967295L);
        // Vertical bias is fixed at -1, so the vertical factor (1 + bias) is zero.
        return ((long) Math.round((1.0f + this.horizontalBias) * (width / 2.0f)) << 32) | (Math.round(0.0f * (height / 2.0f)) & 4294967295L);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AbsoluteBiasAlignment) && Float.compare(this.horizontalBias, ((AbsoluteBiasAlignment) obj).horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
