/*
 * Datetime format option keyed on a Padding value, with equality and hashing by that value alone.
 */
package unnamed;

import kotlinx.datetime.format.Padding;

public final class PaddingOption extends kotlinx.datetime.internal.format.e {
    public final Padding padding;

    public PaddingOption(Padding padding) {
        // The second superclass argument is 2 for ZERO and 1 otherwise; the third is a boxed 2
        // only for SPACE, and null otherwise.
        super(kotlinx.datetime.format.c.a, padding == Padding.ZERO ? 2 : 1, padding == Padding.SPACE ? Integer.valueOf(2) : null);
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PaddingOption) {
            Padding otherPadding = ((PaddingOption) other).padding;
            return padding == otherPadding;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return padding.hashCode();
    }
}
