/*
 * Scales a packed text unit by an em multiplier, keeping the base value's unit type. A base with
 * no unit type falls back to a 14-unit default size.
 */
package unnamed;

public abstract class TextUnitConverter {

    public static final long DEFAULT_FONT_SIZE = ViewUtils2.intToTextUnit(14);

    /**
     * j2 must be em or an IllegalArgumentException is thrown; an em base j is reported through
     * ArgumentChecks.check, then 0 is returned.
     */
    public static final long scaleTextUnit(long j, long j2) {
        if (!LongUtils.isEm(j2)) {
            throw new IllegalArgumentException(("The multiplier must be in em, but was " + LongUtils.describe(j2)) + ".");
        }
        if (!LongUtils.isEm(j)) {
            // The masked bits hold the unit type; for example 16sp times 1.5em yields 24 with j's
            // unit type.
            long j4 = j & 1095216660480L;
            if (j4 == 0L) {
                // No unit type on the base size: scale the default font size instead
                float value2 = LongUtils.getValue(j2);
                long j3 = DEFAULT_FONT_SIZE;
                ViewUtils2.requireSpecified(j3);
                return ViewUtils2.packTextUnit(j3 & 1095216660480L, LongUtils.getValue(j3) * value2);
            }
            float value = LongUtils.getValue(j2);
            ViewUtils2.requireSpecified(j);
            return ViewUtils2.packTextUnit(j4, LongUtils.getValue(j) * value);
        }
        ArgumentChecks.check("Cannot convert Em to Px when style.fontSize is Em (", LongUtils.describe(j2),
                "). Please declare the style.fontSize with Sp units instead.");
        return 0L;
    }
}
