/*
 * An immutable path command holding the dx, dy offset of a relative reflective quadratic segment,
 * compared by value.
 */
package unnamed;

/**
 * Relative reflective quadratic bezier.
 */
public final class RelativeReflectiveQuadTo extends PathCommand {

    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) other;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equals
        // consistent with hashCode.
        if (Float.compare(this.dx, relativeReflectiveQuadTo.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    public final int hashCode() {
        // Computed as 31 * hash(dx) + hash(dy).
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        return StringUtils2.appendAndClose(new StringBuilder("RelativeReflectiveQuadTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
