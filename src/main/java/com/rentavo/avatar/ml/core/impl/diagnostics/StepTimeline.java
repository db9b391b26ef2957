/*
 * Records phase durations as InitPhaseTiming entries, each measured from the previous mark or, for
 * the first, from construction, under a lock that serialises mark calls.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import unnamed.InitPhaseTiming;

public final class StepTimeline {
    public final Function0 clock;
    public final ArrayList entries;
    public long lastTimestamp;

    public StepTimeline() {
        Function0 timelineClock = InitTimelineClockKt.getTimelineClock();
        timelineClock.getClass();
        this.clock = timelineClock;
        this.entries = new ArrayList();
        this.lastTimestamp = ((Number) timelineClock.invoke()).longValue();
    }

    public final void mark(String name) {
        synchronized (this) {
            long now = ((Number) this.clock.invoke()).longValue();
            // A clock delta of 2,500,000 becomes 2.5, and a negative delta is clamped to 0.
            double elapsedMs = (now - this.lastTimestamp) / 1.0E6d;
            if (elapsedMs < 0.0d) {
                elapsedMs = 0.0d;
            }
            this.entries.add(new InitPhaseTiming(name, elapsedMs));
            this.lastTimestamp = now;
        }
    }
}
