/*
 * Immutable label tied to a start and an end value; the constructor does not check their order.
 */
package unnamed;

public final class LabeledRange {
    public final String label;
    public final long startMs;
    public final long endMs;

    public LabeledRange(long startMs, long endMs, String label) {
        this.label = label;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
