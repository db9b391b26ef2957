/*
 * Stores a 2D velocity as two floats packed into one long: x in the high 32 bits and y in the low
 * 32 bits. The static helpers work on raw longs so callers can do arithmetic without allocating
 * Velocity objects, and the class itself only wraps the long for equality, hashing and text
 * output. Sums and differences are computed per component and repacked; scaling multiplies both
 * components by the same factor. toString prints the components as "(x, y) px/sec".
 */
package unnamed;

public final class Velocity {

    public final long packedValue;

    public Velocity(long j) {
        this.packedValue = j;
    }

    /**
     * Bit 1 of i keeps j's x instead of f, and bit 2 keeps j's y instead of f2; copy(j, 1, 0, 5)
     * keeps x and sets y to 5.
     */
    public static long copy(long j, int i, float f, float f2) {
        float f3;
        float f4;
        if ((i & 1) != 0) {
            float[] fArr = {Float.intBitsToFloat((int) (j >> 32))};
            f3 = fArr[0];
        } else {
            f3 = f;
        }
        if ((i & 2) != 0) {
            float[] fArr2 = {Float.intBitsToFloat((int) (j & 4294967295L))};
            f4 = fArr2[0];
        } else {
            f4 = f2;
        }
        // Raw bits are masked to 32 bits before the OR, so a negative y cannot sign-extend into
        // the x half.
        return (Float.floatToRawIntBits(f4) & 4294967295L) | (((long) Float.floatToRawIntBits(f3)) << 32);
    }

    public static final float getX(long j) {
        float[] fArr = {Float.intBitsToFloat((int) (j >> 32))};
        return fArr[0];
    }

    public static final float getY(long j) {
        float[] fArr = {Float.intBitsToFloat((int) (j & 4294967295L))};
        return fArr[0];
    }

    /**
     * Componentwise: (3, 4) minus (1, 1) gives (2, 3).
     */
    public static final long minus(long j, long j2) {
        float f = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L))) & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32);
    }

    public static final long plus(long j, long j2) {
        float f = Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j >> 32));
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (4294967295L & j))) & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32);
    }

    /**
     * Both components are scaled: (2, -1) times 3 gives (6, -3).
     */
    public static final long times(long j, float f) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) * f) & 4294967295L) | (((long) Float.floatToRawIntBits(f * Float.intBitsToFloat((int) (j >> 32)))) << 32);
    }

    public static String asString(long packedValue) {
        StringBuilder sb = new StringBuilder("(");
        sb.append(getX(packedValue));
        sb.append(", ");
        sb.append(getY(packedValue));
        sb.append(") px/sec");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Compares raw packed bits, so 0.0 and -0.0 are unequal while identical NaN bit patterns
        // are equal.
        if (!(other instanceof Velocity) || this.packedValue != ((Velocity) other).packedValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return asString(this.packedValue);
    }
}
