/*
 * Converts the top-left and (right, bottom) corners of BoundsHelper's bounds with windowToLocal,
 * then builds an Offset2 from the two results.
 */
package unnamed;

public abstract class RectTransformKt {
    public static final Offset2 transformRectBounds(LayoutCoords layoutCoordinates) {
        long jLocalToWindow;
        long jWindowToLocal;
        Offset2 offset2S = BoundsHelper.bounds(layoutCoordinates, true);
        jWindowToLocal = layoutCoordinates.windowToLocal(offset2S.topLeft());
        // Packs x (right) into the high 32 bits and y (bottom) into the low 32 bits, the same
        // layout unpacked below.
        jLocalToWindow = layoutCoordinates.windowToLocal((Float.floatToRawIntBits(offset2S.bottom) & 4294967295L) | ((long) Float.floatToRawIntBits(offset2S.right) << 32));
        int i = (int) (jWindowToLocal >> 32);
        return new Offset2(Float.intBitsToFloat(i), Float.intBitsToFloat((int) (jWindowToLocal & 4294967295L)), Float.intBitsToFloat((int) (jLocalToWindow >> 32)), Float.intBitsToFloat((int) (jLocalToWindow & 4294967295L)));
    }
}
