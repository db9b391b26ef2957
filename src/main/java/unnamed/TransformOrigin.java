/*
 * A value wrapper around one packed long, compared and hashed by that long alone. The static
 * isEqual and toString work on raw packed values, so callers need not create an instance; Center
 * holds the pair 0.5, 0.5 packed by packFloats.
 */
package unnamed;

public final class TransformOrigin {
    public static final int $stable = 0;
    public static final long Center;
    public final long packedValue;

    static {
        Center = ComponentButtons.packFloats(0.5F, 0.5F);
    }

    public TransformOrigin(long j) {
        this.packedValue = j;
    }

    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    public static String toString(long j) {
        return "TransformOrigin(packedValue=" + j + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransformOrigin) {
            long j = ((TransformOrigin) obj).packedValue;
            if (this.packedValue == j) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toString(this.packedValue);
    }
}
