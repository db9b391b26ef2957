/*
 * Immutable path command that carries six relative offsets for one curve segment and passes 2 to
 * the PathCommand constructor. Equality, hashing and text output are all based on these six
 * floats.
 */
package unnamed;

public final class RelativeCurveTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeCurveTo)) {
            return false;
        } else {
            RelativeCurveTo that = (RelativeCurveTo) other;
            // The fields are compared with Float.compare in declaration order, so NaN matches NaN
            // and 0.0 differs from -0.0; the first mismatch returns false.
            if (Float.compare(this.dx1, that.dx1) != 0) {
                return false;
            } else if (Float.compare(this.dy1, that.dy1) != 0) {
                return false;
            } else if (Float.compare(this.dx2, that.dx2) != 0) {
                return false;
            } else if (Float.compare(this.dy2, that.dy2) != 0) {
                return false;
            } else if (Float.compare(this.dx3, that.dx3) != 0) {
                return false;
            } else {
                return Float.compare(this.dy3, that.dy3) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.dx1);
        // The hash of dx1 times 31 is threaded through hashFloat for dy1, dx2, dy2 and dx3, each
        // with a multiplier of 31, and the hash of dy3 is added last.
        return Float.hashCode(this.dy3) + StringBuildUtilsKt.hashFloat(this.dx3, StringBuildUtilsKt.hashFloat(this.dy2, StringBuildUtilsKt.hashFloat(this.dx2, StringBuildUtilsKt.hashFloat(this.dy1, result * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Builds the prefix up to "dy3=", with each earlier field after its name; dy3 and ')' are
        // then handed to appendClosing to finish the text.
        StringBuilder append = new StringBuilder("RelativeCurveTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(", dx3=").append(this.dx3).append(", dy3=");
        return StringUtils2.appendClosing(append, this.dy3, ')');
    }
}
