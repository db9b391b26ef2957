/*
 * Substitutes a formatted date for the label text inside a string, using a per-thread
 * SimpleDateFormat built for the given pattern. The constructor formats once up front, so a bad
 * pattern fails at construction rather than on first use.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DatePlaceholderFormatter extends AbstractFormatter {
    public final String pattern;
    public final ThreadLocalDateFormat formatter = new ThreadLocalDateFormat(this);

    public DatePlaceholderFormatter(String str, String str2) {
        super(str);
        this.pattern = str2;
        try {
            // Fails early on an invalid pattern
            ((SimpleDateFormat) this.formatter.get()).format(new Date());
        } catch (Exception e) {
            // The original exception is kept as the cause.
            throw new IllegalArgumentException("Bad date pattern: ".concat(str2), e);
        }
    }

    @Override
    public final String format2(String str, long j, int i, String str2, String str3) {
        // String.replace swaps every occurrence of the label; j is read as epoch milliseconds, and
        // the other arguments are ignored.
        return str.replace(this.label, ((SimpleDateFormat) this.formatter.get()).format(new Date(j)));
    }
}
