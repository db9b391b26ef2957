/*
 * Modifier node that measures at an intrinsic width chosen by size: offset for IntrinsicSize.Min
 * and reverse otherwise. measureNode pins both width bounds to that value and lets height range
 * from 0 to Integer.MAX_VALUE. Both intrinsic node methods return the same offset-or-reverse
 * result for the given size.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;

public final class IntrinsicSizeModifier
extends ModifierNodeBase {
    public boolean enabled;
    public IntrinsicSize size;

    @Override
    public long measureNode(ValueMapper valueMapper, long constraints) {
        int width = this.size == IntrinsicSize.Min ? valueMapper.offset(PackedSizeInfo.packedWidth(constraints)) : valueMapper.reverse(PackedSizeInfo.packedWidth(constraints));
        // Negative results are clamped; for example, -5 becomes 0, which gives
        // createConstraints(0, 0, 0, Integer.MAX_VALUE).
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            ArgumentChecks.failIllegalArgument("width must be >= 0");
        }
        return Constraints2.createConstraints(width, width, 0, Integer.MAX_VALUE);
    }

    @Override
    public int minIntrinsicWidthNode(androidx.compose.ui.node.j node, ValueMapper valueMapper, int size) {
        int result = this.size == IntrinsicSize.Min ? valueMapper.offset(size) : valueMapper.reverse(size);
        return result;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int minIntrinsicHeightNode(androidx.compose.ui.node.j node, ValueMapper valueMapper, int size) {
        int result = this.size == IntrinsicSize.Min ? valueMapper.offset(size) : valueMapper.reverse(size);
        return result;
    }

    public IntrinsicSizeModifier(byte flags) {
        super(flags);
    }
}
