/*
 * Converts values by dividing by a fixed font scale and converting back by multiplying by it, with
 * value equality on that scale.
 */
package unnamed;

public final class LinearFontScaleConverter implements FloatTransform {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float toNormalized(float value) {
        // With fontScale 2, a value of 16 becomes 8. A zero scale gives infinity, or NaN for a
        // zero value.
        return value / this.fontScale;
    }

    @Override
    public final float fromNormalized(float value) {
        return value * this.fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinearFontScaleConverter)) return false;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        int compare = Float.compare(fontScale, ((LinearFontScaleConverter) other).fontScale);
        return compare == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(fontScale);
    }

    @Override
    public final String toString() {
        return StringUtils2.appendAndClose(new StringBuilder("LinearFontScaleConverter(fontScale="), fontScale, ')');
    }
}
