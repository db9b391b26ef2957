/*
 * Wraps one long that holds two float bit patterns, width in the high 32 bits and height in the
 * low 32, and compares by that long.
 */
package unnamed;

public final class DpSize {
    public final long packedValue;

    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof DpSize) {
            result = this.packedValue == ((DpSize) obj).packedValue;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long packedValue = this.packedValue;
        // One reserved packed value prints as DpSize.Unspecified instead of two numbers.
        if (packedValue == 9205357640488583168L) {
            return "DpSize.Unspecified";
        }
        return DimensionValue.format(getWidth(packedValue)) + " x " + DimensionValue.format(getHeight(packedValue));
    }

    public static final float getHeight(long packed) {
        // Masking keeps the low 32 bits, which are then reinterpreted as float bits.
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final float getWidth(long packed) {
        // Shifting right by 32 and casting to int keeps the high half.
        return Float.intBitsToFloat((int) (packed >> 32));
    }
}
