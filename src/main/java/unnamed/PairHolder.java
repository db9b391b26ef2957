/*
 * Groups a PrimaryEntry, a SecondaryEntry and an int index in three final fields, set once by the
 * constructor.
 */
package unnamed;

public final class PairHolder {
    public final PrimaryEntry primary;
    public final SecondaryEntry secondary;
    public final int index;

    public PairHolder(PrimaryEntry primary, SecondaryEntry secondary, int index) {
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
    }
}
