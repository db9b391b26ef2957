/*
 * Fails through ArgumentChecks.fail, with a message naming both values, when toIndex exceeds size;
 * equal values pass.
 */
package unnamed;

public class RangeChecks {
    public RangeChecks() {}

    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            ArgumentChecks.fail(MiscUtils.concatMixed("toIndex (", toIndex, ") is greater than size (", size, ")."));
        }
    }

    public RangeChecks(int unusedFlag) {}
}
