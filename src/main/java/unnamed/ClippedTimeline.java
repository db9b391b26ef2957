/*
 * Clips a single-window media timeline to a start and end position in microseconds. The
 * constructor validates the range and the wrapped window, clamps the bounds to the window's
 * duration and stores the clip. getWindow and getPeriod then read index 0 of the wrapped timeline
 * and shift its positions, duration and start times by the clip start. Throughout,
 * -9223372036854775807 marks an unknown time.
 */
package unnamed;

import androidx.media3.exoplayer.source.ClippingMediaSource$IllegalClippingException;

public final class ClippedTimeline extends DelegatingTimeline {

    public ClippedTimeline(MediaTimeline timeline, long startUs, long endUs) {
        super(timeline);
        try {
            // Long.MIN_VALUE as endUs means no end; any other end earlier than the start is
            // rejected.
            if (endUs != Long.MIN_VALUE && endUs < startUs)
                throw new ClippingMediaSource$IllegalClippingException(startUs, 2, endUs);

            if (timeline.getWindowCount() != 1)
                throw new ClippingMediaSource$IllegalClippingException(0);

            TimelineWindow window = timeline.getWindow(0, new TimelineWindow(), 0);
            long clampedStart = Math.max(0, startUs);
            if (!window.isSeekable && clampedStart != 0 && !window.isPlaceholder)
                throw new ClippingMediaSource$IllegalClippingException(1);

            // Example: a window of 10 000 000 µs with start 2 000 000 and no end gives end 10 000
            // 000 and durationUs 8 000 000. A start beyond the clamped end is pulled back to it,
            // making the duration zero.
            long clampedEnd = endUs == Long.MIN_VALUE ? window.durationUs : Math.max(0, endUs);
            if (window.durationUs != -9223372036854775807L) {
                if (clampedEnd > window.durationUs) clampedEnd = window.durationUs;
                if (clampedStart > clampedEnd) clampedStart = clampedEnd;
            }

            this.startPositionUs = clampedStart;
            this.endPositionUs = clampedEnd;
            this.durationUs = clampedEnd != -9223372036854775807L ? clampedEnd - clampedStart : -9223372036854775807L;

            boolean infiniteEnd = clampedEnd == -9223372036854775807L;
            boolean equalToUnsetDuration = window.durationUs != -9223372036854775807L && clampedEnd == window.durationUs;
            // Dynamic only when the wrapped window is dynamic and the clip end is unknown or
            // reaches the window's full duration.
            this.allowDynamicClipping = window.isDynamic && (infiniteEnd || equalToUnsetDuration);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        this.timeline.getPeriod(0, period, setIds);
        // With the period at window position 0 and start 2 000 000, the offset is -2 000 000. An 8
        // 000 000 clip then gives a period duration of 10 000 000, measured from the period start.
        long offsetDurationUs = period.positionInWindowUs - this.startPositionUs;
        long calculatedDurationUs = this.durationUs != -9223372036854775807L ? this.durationUs - offsetDurationUs : -9223372036854775807L;
        period.set(period.uid, period.id, 0, calculatedDurationUs, offsetDurationUs, period.isPlaceholder);
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionUs) {
        this.timeline.getWindow(0, window, 0);
        window.positionInFirstPeriodUs += this.startPositionUs;
        window.durationUs = this.durationUs;
        window.isDynamic = this.allowDynamicClipping;
        // The default position is clamped into [start, end] and then made relative to the clip; 1
        // 000 000 with start 2 000 000 becomes 0.
        if (window.defaultPositionUs != -9223372036854775807L) {
            window.defaultPositionUs = Math.max(window.defaultPositionUs, this.startPositionUs);
            if (this.endPositionUs != -9223372036854775807L) {
                window.defaultPositionUs = Math.min(window.defaultPositionUs, this.endPositionUs);
            }
            window.defaultPositionUs -= this.startPositionUs;
        }
        
        long offsetMs = TimeUtils.usToMs(this.startPositionUs);
        if (window.presentationStartTimeMs != -9223372036854775807L) {
            window.presentationStartTimeMs += offsetMs;
        }
        if (window.windowStartTimeMs != -9223372036854775807L) {
            window.windowStartTimeMs += offsetMs;
        }
        return window;
    }

    // Rethrows the checked clipping exceptions without declaring them on the constructor.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final long startPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final boolean allowDynamicClipping;
}
