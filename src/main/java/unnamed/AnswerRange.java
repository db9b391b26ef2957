/*
 * Immutable pair of int bounds, a start and an exclusive end, compared and hashed by value, so two
 * ranges with the same bounds are equal and share a hash code.
 */
package unnamed;

public final class AnswerRange {
    public final int start;
    public final int endExclusive;

    public AnswerRange(int i, int i2) {
        this.start = i;
        this.endExclusive = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnswerRange)) {
            return false;
        }
        AnswerRange range = (AnswerRange) other;
        if (this.start != range.start) {
            return false;
        }
        return this.endExclusive == range.endExclusive;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is start * 31 + end; start 2 and end
        // 5 give 62 + 5 = 67.
        return Integer.hashCode(this.endExclusive) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return Helpers.concat("AnswerRange(start=", this.start, ", endExclusive=", this.endExclusive, ")");
    }
}
