package unnamed;

/**
 * Immutable value holding a size, a position, a corner radius, an elevation and a click flag. Each
 * float is compared with Float.compare rather than ==, so any new field must be added to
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
     * Float.compare and clickable must be equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DimensionState) {
                DimensionState other = (DimensionState) obj;
                if (Float.compare(this.widthDp, other.widthDp) != 0
                    || Float.compare(this.heightDp, other.heightDp) != 0
                    || Float.compare(this.xDp, other.xDp) != 0
                    || Float.compare(this.yDp, other.yDp) != 0
                    || Float.compare(this.cornerRadius, other.cornerRadius) != 0
                    || Float.compare(this.shadowElevation, other.shadowElevation) != 0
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
        result = (result + Float.hashCode(this.heightDp)) * 31;
        result = (result + Float.hashCode(this.xDp)) * 31;
        result = (result + Float.hashCode(this.yDp)) * 31;
        result = (result + Float.hashCode(this.cornerRadius)) * 31;
        result = (result + Float.hashCode(this.shadowElevation)) * 31;
        return Boolean.hashCode(this.clickable) + result;
    }

    /**
     * Produces text of the form "DimensionState(widthDp=..., heightDp=..., ..., clickable=true)",
     * with each float written in its Dp form, such as "116.0.dp".
     */
    public String toString() {
        String width = (this.widthDp + ".dp");
        String height = (this.heightDp + ".dp");
        String x = (this.xDp + ".dp");
        String y = (this.yDp + ".dp");
        String radius = (this.cornerRadius + ".dp");
        String shadow = (this.shadowElevation + ".dp");
        StringBuilder sb = new StringBuilder("DimensionState(widthDp=").append(width).append(", heightDp=").append(height).append(", xDp=");
        sb.append(x).append(", yDp=").append(y).append(", cornerRadius=");
        sb.append(radius).append(", shadowElevation=").append(shadow).append(", clickable=");
        return sb.append(this.clickable).append(")").toString();
    }
}
