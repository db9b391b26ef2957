/*
 * Answers position, alignment-line map and alignment-line queries for a layout node, and the byte
 * id picks where they come from. Id 0 reads the node itself, and any other id reads the lookahead
 * returned by c1(). All three methods switch on the same id, so one instance stays consistent
 * across them.
 */
package unnamed;

import java.util.Map;

public final class PlacementOffsetModifier extends androidx.compose.ui.node.a {
    public final byte id;

    public PlacementOffsetModifier(AlignmentOwner owner, byte id) {
        super(owner);
        this.id = id;
    }

    @Override
    public final long b(androidx.compose.ui.node.m node, long position) {
        switch (this.id) {
            case 0:
                // For id 0, the layer's matrix transforms the position only when the layer's s
                // flag is false. Without a layer the position passes through unchanged, and node.A
                // then translates it.
                LayerHandle layer = node.X;
                if (layer != null) {
                    androidx.compose.ui.platform.p platformLayer = (androidx.compose.ui.platform.p) layer;
                    float[] matrix = platformLayer.b();
                    if (!platformLayer.s) {
                        position = MatrixMath.map(position, matrix);
                    }
                }
                return PainterResolver.translate(position, node.A);
            default:
                LookaheadPlaceable lookahead = node.c1();
                // Throws NullPointerException here if c1() returned null, before the position is
                // read.
                lookahead.getClass();
                long lookaheadPosition = lookahead.position;
                // Converts the packed integer x/y pair into a packed float pair
                long high = Float.floatToRawIntBits((int) (lookaheadPosition >> 32));
                // Each 32-bit half is widened to float before its bits are taken. A lookahead at
                // (3, 5) becomes 3.0 in the high half and 5.0 in the low half, and that pair is
                // added to position.
                return OffsetMath.plus((Float.floatToRawIntBits((int) (lookaheadPosition & 0xffffffffL)) & 0xffffffffL) | (high << 32), position);
        }
    }

    @Override
    public final Map c(androidx.compose.ui.node.m node) {
        switch (this.id) {
            case 0:
                return node.M0().a();
            default:
                return node.c1().M0().a();
        }
    }

    @Override
    public final int d(androidx.compose.ui.node.m node, AlignmentKey line) {
        switch (this.id) {
            case 0:
                return node.Y(line);
            default:
                return node.c1().Y(line);
        }
    }
}
