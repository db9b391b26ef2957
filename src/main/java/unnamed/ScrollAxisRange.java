/*
 * Holds suppliers for value and maxValue plus a reverse flag. The suppliers run only when toString
 * is called, so each call prints their values at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
    public final Function0 value;
    public final Function0 maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(Function0 value, Function0 maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ScrollAxisRange(value=");
        // Each supplier must return a Number, otherwise the cast throws ClassCastException.
        builder.append(((Number) this.value.invoke()).floatValue());
        builder.append(", maxValue=");
        builder.append(((Number) this.maxValue.invoke()).floatValue());
        builder.append(", reverseScrolling=");
        return MiscUtils.appendBoolChar(builder, this.reverseScrolling, ')');
    }
}
