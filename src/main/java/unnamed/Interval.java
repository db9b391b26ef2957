/*
 * Immutable pair of int indexes with value equality. The constructor passes a message to
 * ArgumentChecks.require when start is negative or when end is below start.
 */
package unnamed;

public final class Interval
{
    public final int start;
    public final int end;

    public Interval(final int start, final int end) {
        this.start = start;
        this.end = end;
        if (start < 0) {
            ArgumentChecks.require("negative start index");
        }
        // Equal bounds pass, so an empty interval such as (3, 3) is accepted.
        if (end >= start) {
            return;
        }
        ArgumentChecks.require("end index greater than start");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Interval)) {
            return false;
        }
        final Interval interval = (Interval)o;
        return this.start == interval.start && this.end == interval.end;
    }

    @Override
    public int hashCode() {
        // Start is weighted by 31 and end is added, e.g. start 2 and end 5 give 2*31+5 = 67.
        return Integer.hashCode(this.end) + Integer.hashCode(this.start) * 31;
    }

    @Override
    public String toString() {
        return MiscUtils.appendIntChar(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
