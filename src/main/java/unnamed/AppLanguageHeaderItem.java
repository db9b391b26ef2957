/*
 * Stateless header item: every instance equals every other, and hashCode comes from the fixed
 * string resource id, which keeps the two consistent.
 */
package unnamed;

import com.rentavo.app.R;

public final class AppLanguageHeaderItem implements HeaderItem {
    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.app_language_title);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AppLanguageHeaderItem);
    }

    @Override
    public final String toString() {
        // Hands the resource id, a prefix and a closing parenthesis to FormatHelpers.wrapNumber.
        return FormatHelpers.wrapNumber(R.string.app_language_title, "AppLanguageHeader(stringRes=", ")");
    }
}
