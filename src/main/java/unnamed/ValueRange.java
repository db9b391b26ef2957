/*
 * Holds three TaggedHolder3 values labeled base, min and max, all with tag 11. Only base gets a
 * starting value; min and max start null.
 */
package unnamed;

public final class ValueRange {
    public final TaggedHolder3 base;
    public final TaggedHolder3 min;
    public final TaggedHolder3 max;

    public ValueRange(String base) {
        this.base = new TaggedHolder3((byte) 11, base, "base", false);
        this.min = new TaggedHolder3((byte) 11, null, "min", false);
        this.max = new TaggedHolder3((byte) 11, null, "max", false);
    }
}
