/*
 * Immutable record that pairs a semantics configuration with a start and end index, a depth, an
 * order and a timestamp. The constructor sets every final field once and checks none of them.
 */
package unnamed;

public final class SemanticsRange {
    public final androidx.compose.ui.semantics.c config;
    public final int startIndex;
    public final int endIndex;
    public final int depth;
    public final int order;
    public final long timestamp;

    public SemanticsRange(androidx.compose.ui.semantics.c config, int startIndex, int endIndex, int depth, int order, long timestamp) {
        this.config = config;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.depth = depth;
        this.order = order;
        this.timestamp = timestamp;
    }
}
