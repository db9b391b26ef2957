/*
 * Immutable chromaticity pair (x, y) with value equality, plus conversion to an XYZ triple.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        // Scales so that Y is 1: x 0.25 and y 0.5 give [0.5, 1, 0.5]. A y of 0 yields infinite or
        // NaN components, not an exception.
        return new float[]{this.x / this.y, 1.0f, ((1.0f - this.x - this.y)) / this.y};
    }

    @Override
    public final boolean equals(Object object0) {
        if (this == object0) {
            return true;
        }
        if (!(object0 instanceof WhitePoint)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode in hashCode().
        if (Float.compare(this.x, ((WhitePoint) object0).x) != 0) {
            return false;
        }
        return Float.compare(this.y, ((WhitePoint) object0).y) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.x) * 31;
        return Float.hashCode(this.y) + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("WhitePoint(x=");
        stringBuilder0.append(this.x);
        stringBuilder0.append(", y=");
        return StringUtils2.appendWithSuffix(stringBuilder0, this.y, ')');
    }
}
