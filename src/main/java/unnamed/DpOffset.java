/*
 * Wraps two floats packed into one long, the first in the high 32 bits and the second in the low
 * 32 bits, with equality and hashing on the raw bits; toString formats both components or names
 * the unspecified marker.
 */
package unnamed;

public final class DpOffset {
    public final long packed;

    public DpOffset(long packed) {
        this.packed = packed;
    }

    public static String describe(long packed) {
        // this packed value marks an unspecified offset
        if (packed != 9205357640488583168L) {
            // Example: 0x3F80000040000000 gives 1.0 from the high bits and 2.0 from the low bits.
            int highInt = (int) (packed >> 32);
            int i = (int) (packed & 4294967295L);
            return "(" + DimensionValue.format(Float.intBitsToFloat(highInt)) + ", " + DimensionValue.format(Float.intBitsToFloat(i)) + ")";
        }
        return "DpOffset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DpOffset && this.packed == ((DpOffset) obj).packed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return describe(this.packed);
    }
}
