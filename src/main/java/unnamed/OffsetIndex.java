/*
 * Declares clearing, inserting a TimeWindow at a long value, lookups, neighbour offsets and
 * eviction by a long.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface OffsetIndex {
    void clear();

    ImmutableList entriesAt(long j);

    void evictBefore(long j);

    boolean insert(TimeWindow playhead, long j);

    long nextOffset(long j);

    long previousOffset(long j);
}
