/*
 * Appends one item to a StringBuilder. A formatter, if given, decides the text. Otherwise a
 * CharSequence or null goes in directly, a Character goes in as a single char, and anything else
 * goes in through toString.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class CharSequenceAppender {

    public CharSequenceAppender() {}

    public static void appendValue(StringBuilder builder, Object item, Function1 formatter) throws IOException {
        if (formatter != null) {
            ((Appendable) builder).append((CharSequence) formatter.invoke(item));
            return;
        }
        // for null value Appendable.append(CharSequence) appends "null"
        if (item == null || item instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) item);
            return;
        }
        // Appending the char value avoids building a one-character String.
        if (item instanceof Character) {
            ((Appendable) builder).append(((Character) item).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) item.toString());
    }

    public CharSequenceAppender(int i) {}
}
