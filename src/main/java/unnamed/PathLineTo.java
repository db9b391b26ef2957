/*
 * Immutable path command for a straight line to (x, y); it passes 3 to PathCommand. Equality uses
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps equals consistent with
 * the Float.hashCode values used in hashCode.
 */
package unnamed;

public final class PathLineTo extends PathCommand {
    public final float x;
    public final float y;

    public PathLineTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathLineTo)) {
            return false;
        }
        PathLineTo pathLineTo = (PathLineTo) other;
        return Float.compare(this.x, pathLineTo.x) == 0 && Float.compare(this.y, pathLineTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        // x's hash times 31 plus y's hash, so swapped coordinates such as (1, 2) and (2, 1)
        // usually hash differently.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LineTo(x=");
        sb.append(this.x);
        sb.append(", y=");
        return StringUtils2.appendWithSuffix(sb, this.y, ')');
    }
}
