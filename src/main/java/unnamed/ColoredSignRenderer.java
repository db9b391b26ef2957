/*
 * Appends a rendering of obj to a StringBuilder in one of two modes set by the constructor. Kind 1
 * writes a sign and then hands off to the wrapped StringAppender. Kind 0 writes the digits of a
 * value rescaled to nine places, dropping trailing zeros as a per-length list allows.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ColoredSignRenderer implements StringAppender {
    public final byte kind;
    public final Function1 predicate;
    public final Object value;

    public ColoredSignRenderer(StringAppender stringAppender, Function1 function1) {
        kind = 1;
        value = stringAppender;
        predicate = function1;
    }

    @Override
    public final void appendTo(Object obj, StringBuilder stringBuilder, boolean flag) {
        switch (kind) {
            case 0: {
                int trailingZeros = 0;
                int scaled = ((DecimalFraction) predicate.invoke(obj)).rescale(9);
                int[] powers;
                // Counts the trailing decimal zeros of the scaled value
                while (true) {
                    int next = 1 + trailingZeros;
                    powers = PowersOfTen.values;
                    // Stops at the first power that does not divide the value, so trailingZeros
                    // never exceeds 8.
                    if (9 <= next || scaled % powers[next] != 0) {
                        break;
                    }
                    trailingZeros = next;
                }
                // The index 8 - trailingZeros runs from 0 to 8, so the list needs nine entries.
                int minDigits = ((Number) ((List) value).get(8 - trailingZeros)).intValue();
                if (trailingZeros >= minDigits) {
                    trailingZeros -= minDigits;
                }
                int digits = 9 - trailingZeros;
                // Adding values[digits] and then dropping the first character pads the number with
                // leading zeros. If values[k] is 10^k, then 120000000 with 7 trailing zeros and no
                // reduction gives 12 + 100, which is written as 12.
                stringBuilder.append(String.valueOf(scaled / powers[trailingZeros] + powers[digits]).substring(1));
                return;
            }
            default: {
                char sign;
                if (!flag && (Boolean) predicate.invoke(obj)) {
                    sign = '-';
                } else {
                    sign = '+';
                }
                stringBuilder.append(sign);
                ((StringAppender) value).appendTo(obj, stringBuilder, !flag && sign != '-' ? false : true);
                return;
            }
        }
    }

    public ColoredSignRenderer(Function1 function1, List list) {
        kind = 0;
        predicate = function1;
        value = list;
    }
}
