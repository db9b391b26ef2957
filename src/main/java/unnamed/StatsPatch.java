/*
 * Partial update for a StatsSnapshot. transform builds a new snapshot in which level, start time,
 * end time, items and tags come from the patch when non-null and from the input otherwise, while
 * flags and score always come from the patch. A null input is replaced by a zero snapshot with
 * empty lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StatsPatch implements Transformer2 {
    public final Integer level;
    public final byte flags;
    public final int score;
    public final Long startTime;
    public final Long endTime;
    public final List items;
    public final List tags;

    public StatsPatch(Integer level, int flags, int score, Long startTime, Long endTime, List items, List tags) {
        this.level = level;
        // Only the low 8 bits are kept, so 0x1FF is stored as the byte -1.
        this.flags = (byte) flags;
        this.score = score;
        this.startTime = startTime;
        this.endTime = endTime;
        this.items = items;
        this.tags = tags;
    }

    @Override
    public final StatsSnapshot transform(StatsSnapshot brush) {
        StatsSnapshot result;

        // A null input gets zeros and fresh empty lists, so the fallbacks below never read from
        // null.
        if (brush == null) result = StatsSnapshot.of(0, 0, 0,0L, 0L, new ArrayList<>(), new ArrayList<>());
        else result = brush;

        Integer level = this.level;
        // When the patch has no list, the input's list is copied, so the result never shares that
        // list object. The patch's own lists are passed on as they are.
        StatsSnapshot merge = StatsSnapshot.of(
                (level == null) ? result.level : level,
                this.flags,
                this.score,

                (this.startTime == null) ? result.startTime : this.startTime,
                (this.endTime == null) ? result.endTime : this.endTime,

                (this.items == null) ? ((result.items != null) ? new ArrayList(result.items) : new ArrayList()) : this.items,
                (this.tags == null) ? ((result.tags != null) ? new ArrayList(result.tags) : new ArrayList()) : this.tags
        );


        return merge;
    }
}
