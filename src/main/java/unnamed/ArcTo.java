/*
 * Immutable path command describing an elliptical arc by two radii, an angle theta, two boolean
 * flags and a start point, with value equality over all seven fields. equals, hashCode and
 * toString visit the fields in the same order: horizontal radius, vertical radius, theta, the two
 * flags, then the point.
 */
package unnamed;

public final class ArcTo
extends PathCommand {
    public final float arcStartX;
    public final float arcStartY;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;

    /**
     * Arguments come radii first and the point last, which differs from the field declaration
     * order.
     */
    public ArcTo(float f, float f2, float f3, boolean bl, boolean bl2, float f4, float f5) {
        super(3);
        this.horizontalEllipseRadius = f;
        this.verticalEllipseRadius = f2;
        this.theta = f3;
        this.isMoreThanHalf = bl;
        this.isPositiveArc = bl2;
        this.arcStartX = f4;
        this.arcStartY = f5;
    }

    /**
     * Float.compare is used instead of ==, so two NaN values count as equal and 0.0f differs from
     * -0.0f.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ArcTo)) {
            return false;
        }
        object = (ArcTo)object;
        if (Float.compare(this.horizontalEllipseRadius, ((ArcTo)object).horizontalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.verticalEllipseRadius, ((ArcTo)object).verticalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.theta, ((ArcTo)object).theta) != 0) {
            return false;
        }
        if (this.isMoreThanHalf != ((ArcTo)object).isMoreThanHalf) {
            return false;
        }
        if (this.isPositiveArc != ((ArcTo)object).isPositiveArc) {
            return false;
        }
        if (Float.compare(this.arcStartX, ((ArcTo)object).arcStartX) != 0) {
            return false;
        }
        return Float.compare(this.arcStartY, ((ArcTo)object).arcStartY) == 0;
    }

    /**
     * Folds the fields in equals order through the hashFloat and hashBoolean helpers with factor
     * 31, then adds Float.hashCode of arcStartY, which distinguishes the same values Float.compare
     * does.
     */
    public final int hashCode() {
        return Float.hashCode(this.arcStartY) + StringBuildUtilsKt.hashFloat(this.arcStartX, HashUtils.hashBoolean(HashUtils.hashBoolean(StringBuildUtilsKt.hashFloat(this.theta, StringBuildUtilsKt.hashFloat(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    /**
     * The last field and the closing parenthesis are handed to appendAndClose, which produces the
     * returned string.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        stringBuilder.append(this.horizontalEllipseRadius);
        stringBuilder.append(", verticalEllipseRadius=");
        stringBuilder.append(this.verticalEllipseRadius);
        stringBuilder.append(", theta=");
        stringBuilder.append(this.theta);
        stringBuilder.append(", isMoreThanHalf=");
        stringBuilder.append(this.isMoreThanHalf);
        stringBuilder.append(", isPositiveArc=");
        stringBuilder.append(this.isPositiveArc);
        stringBuilder.append(", arcStartX=");
        stringBuilder.append(this.arcStartX);
        stringBuilder.append(", arcStartY=");
        return StringUtils.appendAndClose(stringBuilder, this.arcStartY, ')');
    }
}
