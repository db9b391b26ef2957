/*
 * Appends an int taken from a value to a StringBuilder with a minimum width, in one of three
 * styles chosen by mode. Mode 0 zero-pads with sign handling and adds a leading plus for large
 * values. Mode 1 zero-pads the plain decimal string. Mode 2 space-pads whatever another
 * StringAppender writes. Modes 0 and 1 read the int through source as a Function1, while mode 2
 * uses source as the inner appender.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NumberFormatter implements StringAppender {
    public final byte mode;
    public final int minDigits;
    public final Object source;

    public NumberFormatter(Function1 source, int minDigits, byte mode) {
        this.mode = mode;
        this.source = source;
        this.minDigits = minDigits;
        // Both branches reject a width below 0 or above 9. The second constructor sets mode 2
        // without this check.
        switch(mode) {
            case 1: {
                if(minDigits < 0) {
                    StringsJVM.throwIllegalArgumentValue("The minimum number of digits (" + minDigits + ") is negative");
                }
                if(minDigits > 9) {
                    StringsJVM.throwIllegalArgumentValue("The minimum number of digits (" + minDigits + ") exceeds the length of an Int");
                }
                break;
            }
            default: {
                if(minDigits < 0) {
                    StringsJVM.throwIllegalArgumentValue("The minimum number of digits (" + minDigits + ") is negative");
                }
                if(minDigits > 9) {
                    StringsJVM.throwIllegalArgumentValue("The minimum number of digits (" + minDigits + ") exceeds the length of an Int");
                }
            }
        }
    }

    @Override
    public final void appendTo(Object value, StringBuilder output, boolean dropMinus) {
        int padding;
        switch(this.mode) {
            case 0: {
                StringBuilder digits = new StringBuilder();
                int number = ((Number)((Function1)this.source).invoke(value)).intValue();
                // With dropMinus set, a negative number is written without its sign.
                if(dropMinus && number < 0) {
                    number = -number;
                }
                int width = this.minDigits;
                // A plus sign is written only for numbers at or above the table entry at index 4;
                // zero and smaller positives get none.
                if(number >= TresholdMatcher.powersOfTen[4]) {
                    digits.append('+');
                }
                if(Math.abs(number) >= TresholdMatcher.powersOfTen[width - 1]) {
                    digits.append(number);
                }
                else if(number >= 0) {
                    // zero-pads by adding a power of ten and dropping its leading 1
                    int power = TresholdMatcher.powersOfTen[width];
                    digits.append(power + number);
                    digits.deleteCharAt(0);
                }
                else {
                    int power = TresholdMatcher.powersOfTen[width];
                    // Subtracting the power yields a minus sign, then a 1, then the zero-padded
                    // digits. Deleting index 1 removes the 1 and keeps the sign.
                    digits.append(number - power);
                    digits.deleteCharAt(1);
                }
                output.append(digits);
                return;
            }
            case 1: {
                String text = String.valueOf(((Number)((Function1)this.source).invoke(value)).intValue());
                // Padding is zero or negative when the text is already long enough, and the loop
                // then adds nothing.
                padding = this.minDigits - text.length();
                int i;
                for(i = 0; i < padding; ++i) {
                    output.append('0');
                }
                output.append(text);
                return;
            }
            default: {
                StringBuilder inner = new StringBuilder();
                ((StringAppender)this.source).appendTo(value, inner, dropMinus);
                String text = inner.toString();
                padding = this.minDigits - text.length();
                int i;
                for(i = 0; i < padding; ++i) {
                    output.append(' ');
                }
                output.append(text);
            }
        }
    }

    public NumberFormatter(StringAppender source, int minDigits) {
        this.mode = 2;
        this.source = source;
        this.minDigits = minDigits;
    }
}
