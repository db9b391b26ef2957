/*
 * Pairs a ValueEntry with a flag that is true for any non-zero int.
 */
package unnamed;

public final class FlaggedValue {
    public final boolean flag;

    public final ValueEntry value;

    public FlaggedValue(int flag, ValueEntry value) {
        this.flag = flag != 0;
        this.value = value;
    }
}
