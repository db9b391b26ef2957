/*
 * Usage totals with a timestamp and a change flag, all final. merge folds two summaries into a new
 * one.
 */
package unnamed;

public final class UsageSummary {
    public final long totalDuration;
    public final long lastUpdated;
    public final boolean changed;

    public UsageSummary(long totalDuration, long lastUpdated, boolean changed) {
        this.totalDuration = totalDuration;
        this.lastUpdated = lastUpdated;
        this.changed = changed;
    }

    /**
     * Durations combine through PackedValues.plus, the later lastUpdated wins, and changed is true
     * if either side is. For example, (d1, 5, false) merged with (d2, 9, true) gives (plus(d1,
     * d2), 9, true). Neither input is modified.
     */
    public final UsageSummary merge(UsageSummary usageSummary) {
        return new UsageSummary(PackedValues.plus(this.totalDuration, usageSummary.totalDuration), Math.max(this.lastUpdated, usageSummary.lastUpdated), this.changed || usageSummary.changed);
    }
}
