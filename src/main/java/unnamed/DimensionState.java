package unnamed;

/**
 * Immutable value holding a size, a position, a corner radius, an elevation and a click flag. Each
 * float is compared with DimensionValue.areEqual rather than ==, so any new field must be added to
 * equals, hashCode and toString together.
 */
public final class DimensionState {
    public final float widthDp;
    public final float heightDp;
    public final float xDp;
    public final float yDp;
    public final float cornerRadius;
    public final float shadowElevation;
    public final boolean clickable;

    public DimensionState(float widthDp, float heightDp, float xDp, float yDp, float cornerRadius, float shadowElevation, boolean clickable) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.xDp = xDp;
        this.yDp = yDp;
        this.cornerRadius = cornerRadius;
        this.shadowElevation = shadowElevation;
        this.clickable = clickable;
    }

    /**
     * Identity short-circuits to true. Otherwise all six floats must match by
     * DimensionValue.areEqual and clickable must be equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DimensionState) {
                DimensionState other = (DimensionState) obj;
                if (!DimensionValue.areEqual(this.widthDp, other.widthDp)
                    || !DimensionValue.areEqual(this.heightDp, other.heightDp)
                    || !DimensionValue.areEqual(this.xDp, other.xDp)
                    || !DimensionValue.areEqual(this.yDp, other.yDp)
                    || !DimensionValue.areEqual(this.cornerRadius, other.cornerRadius)
                    || !DimensionValue.areEqual(this.shadowElevation, other.shadowElevation)
                    || this.clickable != other.clickable) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Fields are combined in declaration order with multiplier 31. clickable is added last without
     * a further multiply.
     */
    public int hashCode() {
        int result = Float.hashCode(this.widthDp) * 31;
        result = StringBuildUtilsKt.hashFloat(this.heightDp, result, 31);
        result = StringBuildUtilsKt.hashFloat(this.xDp, result, 31);
        result = StringBuildUtilsKt.hashFloat(this.yDp, result, 31);
        result = StringBuildUtilsKt.hashFloat(this.cornerRadius, result, 31);
        result = StringBuildUtilsKt.hashFloat(this.shadowElevation, result, 31);
        return Boolean.hashCode(this.clickable) + result;
    }

    /**
     * Produces text of the form "DimensionState(widthDp=..., heightDp=..., ..., clickable=true)",
     * with each float passed through DimensionValue.format.
     */
    public String toString() {
        String width = DimensionValue.format(this.widthDp);
        String height = DimensionValue.format(this.heightDp);
        String x = DimensionValue.format(this.xDp);
        String y = DimensionValue.format(this.yDp);
        String radius = DimensionValue.format(this.cornerRadius);
        String shadow = DimensionValue.format(this.shadowElevation);
        StringBuilder sb = MiscUtils.builderOf("DimensionState(widthDp=", width, ", heightDp=", height, ", xDp=");
        HashUtils.appendFour(sb, x, ", yDp=", y, ", cornerRadius=");
        HashUtils.appendFour(sb, radius, ", shadowElevation=", shadow, ", clickable=");
        return BuilderUtils.appendAndBuild(sb, this.clickable, ")");
    }
}
