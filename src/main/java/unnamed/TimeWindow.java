/*
 * Time span with its segments, where the end is derived from start and duration.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimeWindow {

    public final ImmutableList segments;
    public final long durationUs;
    public final long endUs;
    public final long startUs;

    public TimeWindow(long startUs, long durationUs, List list) {
        this.segments = ImmutableList.o(list);
        this.startUs = startUs;
        this.durationUs = durationUs;
        // -9223372036854775807 in either input is carried into endUs; otherwise start 1000 with
        // duration 500 gives 1500.
        this.endUs = startUs == -9223372036854775807L || durationUs == -9223372036854775807L ? -9223372036854775807L : startUs + durationUs;
    }
}
