package unnamed;

/**
 * Records the bounds of the range that contains index. Both offsets stay -1 when no range passed
 * to match contains it.
 */
public final class RangeSegmentMatcher implements SegmentMatcher {
    public final int index;
    public int startOffset = -1;
    public int endOffset = -1;

    public RangeSegmentMatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean match(CharSequence input, int start, int end, MatchConsumer callback) {
        int index = this.index;
        // stop at the range that contains the index; keep going while ranges end at or before it
        if (start <= index && index < end) {
            this.startOffset = start;
            this.endOffset = end;
            return false;
        }
        // Returns true for a range that ends at or before index and false for a range that starts
        // after it. A false result ends the scan.
        return end <= index;
    }
}
