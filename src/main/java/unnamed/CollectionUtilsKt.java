/*
 * Holds a list-joining helper with bit-flag defaults and two helpers that always throw.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public abstract class CollectionUtilsKt {
    /**
     * Bits in mask replace arguments with defaults: 1 forces separator to ", ", 2 selects an empty
     * prefix instead of "[\n\t", 4 an empty postfix instead of "\n]", and 32 drops transform. For
     * a list of "a" and "b", mask 7 gives "a, b" and mask 1 gives "[\n\ta, b\n]".
     */
    public static String joinToString(List list, String separator, Function1 transform, int mask) {
        String prefix;
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        } else {
            prefix = "[\n\t";
        }
        String postfix;
        if ((mask & 4) != 0) {
            postfix = "";
        } else {
            postfix = "\n]";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            count++;
            // The separator goes before every element but the first, so an empty list yields only
            // prefix and postfix.
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            // Without a transform, null and CharSequence elements are appended directly, a
            // Character as a single char, and anything else through toString.
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(obj));
            } else if (obj == null
                    ? true
                    : obj instanceof CharSequence) {
                sb.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                sb.append(((Character) obj).charValue());
            } else {
                sb.append((CharSequence) obj.toString());
            }
        }
        sb.append((CharSequence) postfix);

        String string = sb.toString();
        return string;
    }

    public static final Void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }
}
