/*
 * Holds shared date-time parsing constants and a guard that rejects a missing field.
 */
package unnamed;

import kotlinx.datetime.DateTimeFormatException;

public abstract class DateTimeParsingUtil {
    public static final IntegerPair emptyPair;
    public static final LazyValue lazyConstant;

    static {
        emptyPair = new IntegerPair(null, null);
        lazyConstant = kotlin.a.b(new ConstantProvider((byte) 7));
    }

    public static final void requireField(Object value, String name) {
        // A null value throws DateTimeFormatException naming the field; any non-null value passes.
        if(value == null) {
            throw new DateTimeFormatException(MiscUtils.concatFive("Can not create a ", name, " from the given input: the field ", name, " is missing"));
        }
    }
}
