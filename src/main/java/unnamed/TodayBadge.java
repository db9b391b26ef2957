/*
 * Value type for an index-keyed badge: equals, hashCode and toString use only the index field, so
 * two TodayBadge instances with the same index are equal and hash alike.
 */
package unnamed;

public final class TodayBadge extends PassedLessonBase {
    public final int index;

    public TodayBadge(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TodayBadge)) return false;
        TodayBadge other = (TodayBadge) obj;
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringUtils3.wrapInt(this.index, "TodayBadge(index=", ")");
    }
}
