/*
 * Wraps a ValueMapper, passes five of its methods straight through, and overrides toDuration to
 * report a fixed-size result built from intrinsic queries. The widthHeight field picks the axis,
 * and minMax picks which delegate method answers: reverse or offset for width, scale or toIndex
 * for height, with Max choosing the first of each pair.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

public final class IntrinsicSizeMeasurePolicy
implements ValueMapper {
    public final ValueMapper measurable;
    public final IntrinsicMinMax minMax;
    public final IntrinsicWidthHeight widthHeight;

    public IntrinsicSizeMeasurePolicy(ValueMapper valueMapper, IntrinsicMinMax intrinsicMinMax, IntrinsicWidthHeight intrinsicWidthHeight) {
        this.measurable = valueMapper;
        this.minMax = intrinsicMinMax;
        this.widthHeight = intrinsicWidthHeight;
    }

    @Override
    public Object getValue() {
        return this.measurable.getValue();
    }

    @Override
    public int toIndex(int size) {
        return this.measurable.toIndex(size);
    }

    @Override
    public int scale(int size) {
        return this.measurable.scale(size);
    }

    @Override
    public int offset(int size) {
        return this.measurable.offset(size);
    }

    @Override
    public int reverse(int size) {
        return this.measurable.reverse(size);
    }

    @Override
    public Dimensions toDuration(long constraints) {
        IntrinsicWidthHeight width = IntrinsicWidthHeight.Width;
        // used when the constraint in the other direction is not fixed
        int fallbackSize = 32767;
        ValueMapper measurable = this.measurable;
        IntrinsicWidthHeight widthHeight = this.widthHeight;
        IntrinsicMinMax minMax = this.minMax;
        if (widthHeight == width) {
            // Example: Width, Max and a fixed packed width of 100 give
            // DimensionsImpl(reverse(100), 100); without a fixed width, the second value is 32767
            // instead.
            int intrinsic = minMax == IntrinsicMinMax.Max ? measurable.reverse(PackedSizeInfo.packedWidth(constraints)) : measurable.offset(PackedSizeInfo.packedWidth(constraints));
            int other = PackedSizeInfo.hasFixedWidth(constraints) ? PackedSizeInfo.packedWidth(constraints) : fallbackSize;
            return new DimensionsImpl(intrinsic, other, (byte)0);
        }
        int intrinsic = minMax == IntrinsicMinMax.Max ? measurable.scale(PackedSizeInfo.packedHeight(constraints)) : measurable.toIndex(PackedSizeInfo.packedHeight(constraints));
        int other = PackedSizeInfo.hasFixedHeight(constraints) ? PackedSizeInfo.packedHeight(constraints) : fallbackSize;
        // The height branch swaps the order, putting the fixed height or fallback first and the
        // intrinsic value second.
        return new DimensionsImpl(other, intrinsic, (byte)0);
    }
}
