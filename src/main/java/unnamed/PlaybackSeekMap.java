/*
 * Keeps two object slots and two long slots whose meaning depends on the constructor and method
 * used, with each method casting the slots to what it needs. As an Ogg seeker it hands out one
 * pending position. handleError holds exceptions back until a deadline, and recordUserEngagement
 * times the intervals between calls. The curve methods map play time into a repeating period, and
 * startSeek snaps a position to a stored table.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.compose.animation.core.RepeatMode;

public final class PlaybackSeekMap implements OggSeeker, Seekable {
    public Object holder;
    public Object source;
    public long periodDurationUs;
    public long positionUs;

    public PlaybackSeekMap() {
    }

    public PlaybackSeekMap(ErrorRetryHost out) {
        holder = out;
        periodDurationUs = -9223372036854775807L;
        positionUs = -9223372036854775807L;
    }

    public PlaybackSeekMap(String label, byte[] payload, long first, long second) {
        this.source = label;
        this.holder = payload;
        this.periodDurationUs = first;
        this.positionUs = second;
    }

    public PlaybackSeekMap(long duration, int offset) {
        uoa.checkState(source == null);
        periodDurationUs = duration;
        positionUs = duration + offset;
    }

    @Override
    public final long read(ExtractorInput input) {
        long pending = positionUs;
        // A pending position goes out once: 500 returns -(500 + 2) = -502 and the slot becomes -1,
        // so later calls return -1; the +2 keeps position 0 apart from -1.
        if (pending >= 0) {
            positionUs = -1L;
            return -(pending + 2);
        }
        return -1L;
    }

    @Override
    public final long getDurationUs(FloatSeries start, FloatSeries end, FloatSeries velocity) {
        return Long.MAX_VALUE;
    }

    public void handleError(Exception exception) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first exception since the last reset is kept; the one present when the throw
        // happens is attached to it.
        if (((Exception) source) == null) {
            source = exception;
        }
        if (periodDurationUs == -9223372036854775807L) {
            ((ErrorRetryHost) holder).owner.getClass();
            boolean releasesPending = false;
            synchronized (PendingReleases.lock) {
                if (PendingReleases.count > 0) {
                    releasesPending = true;
                }
            }
            // While releases are pending the deadline stays unset, so this call cannot throw;
            // otherwise a first error at time 1000 sets the deadline to 1200.
            if (!releasesPending) {
                periodDurationUs = elapsedRealtime + 200;
            }
        }
        long deadline = periodDurationUs;
        if (deadline != -9223372036854775807L && elapsedRealtime >= deadline) {
            Exception pending = (Exception) source;
            // addSuppressed rejects adding an exception to itself with IllegalArgumentException,
            // so the same exception is skipped.
            if (pending != exception) {
                pending.addSuppressed(exception);
            }
            Exception toThrow = (Exception) source;
            source = null;
            periodDurationUs = -9223372036854775807L;
            positionUs = -9223372036854775807L;
            throw sneakyThrow(toThrow);
        }
        // Each call that does not throw stores now + 50 ms in positionUs, so an error at 1000
        // stores 1050.
        positionUs = elapsedRealtime + 50;
    }

    public final boolean recordUserEngagement(long now, boolean finish, boolean updateLastEngagementTimeMs) {
        MainHandlerScheduler mainHandlerScheduler = (MainHandlerScheduler) holder;
        mainHandlerScheduler.checkOnWorkerThread();
        mainHandlerScheduler.checkInitialized();
        ComponentContext context = (ComponentContext) mainHandlerScheduler.owner;
        boolean enabled = context.isEnabled();
        MeasurementLog log = context.log;
        if (enabled) {
            EngagementStorage storage = context.storage;
            ComponentContext.checkStorage(storage);
            LongPreference longPreference = storage.lastEngagement;
            context.clock.getClass();
            longPreference.set(System.currentTimeMillis());
        }
        // periodDurationUs holds the start of the current engagement. A start of 10000 and a now
        // of 10600 gives 600, which returns false without resetting the start unless finish is
        // set.
        long elapsed = now - periodDurationUs;
        if (!finish && elapsed < 1000) {
            ComponentContext.checkLog(log);
            log.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // In this mode elapsed is measured from the last sent time in positionUs instead, and that
        // time moves to now.
        if (!updateLastEngagementTimeMs) {
            elapsed = now - positionUs;
            positionUs = now;
        }
        ComponentContext.checkLog(log);
        log.verbose.log(elapsed, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean flagSet = context.config.isFlagSet();
        ScreenTracker screens = context.screens;
        ComponentContext.checkComponent(screens);
        EventParams.addScreenParams(screens.getCurrentScreen(!flagSet), bundle, true);
        if (!updateLastEngagementTimeMs) {
            com.google.android.gms.measurement.internal.b events = context.events;
            ComponentContext.checkComponent(events);
            events.M("auto", "_e", bundle);
        }
        periodDurationUs = now;
        ScheduledTask task = (EngagementTask) source;
        task.cancel();
        task.schedule((Long) ProtoCatalog.engagementDelay.get(null));
        return true;
    }

    // Play time within the current repetition; odd repetitions run backwards unless the mode restarts.
    public final long computeOffsetUs(long positionUs) {
        long offset = this.positionUs;
        long total = positionUs + offset;
        if (total <= 0) {
            return 0L;
        }
        // periodDurationUs must be nonzero. With period 1000, offset 200 and position 1500 the
        // total is 1700 and repetitions is 1; Restart gives 1700 - 1000 = 700, and otherwise the
        // result is 2 * 1000 - 1700 = 300.
        long repetitions = total / this.periodDurationUs;
        RepeatMode repeatMode = (RepeatMode) holder;
        return (repeatMode == RepeatMode.Restart || repetitions % 2 == 0) ? total - (repetitions * this.periodDurationUs) : ((repetitions + 1) * this.periodDurationUs) - total;
    }

    @Override
    public final SeekMap createSeekMap() {
        uoa.checkState(periodDurationUs != -1);
        return new UnseekableSeekMap((StreamMetadata) source, periodDurationUs, (byte) 1);
    }

    @Override
    public final FloatSeries getFrameInfo(long positionUs, FloatSeries wa, FloatSeries wb, FloatSeries wc) {
        return ((Curve) source).getFrameInfo(computeOffsetUs(positionUs), wa, wb, getTailPosition(positionUs, wa, wc, wb));
    }

    @Override
    public final FloatSeries getPositionInfo(long positionUs, FloatSeries wa, FloatSeries wb, FloatSeries wc) {
        return ((Curve) source).getPositionInfo(computeOffsetUs(positionUs), wa, wb, getTailPosition(positionUs, wa, wc, wb));
    }

    public final FloatSeries getTailPosition(long positionUs, FloatSeries wa, FloatSeries wb, FloatSeries wc) {
        long offset = this.positionUs;
        long period = this.periodDurationUs;
        // Once play passes the first period the tail is the curve position at period - offset, for
        // example 1000 - 200 = 800. Callers pass their last two vectors swapped and the inner call
        // swaps them back. Before that point the caller's third vector is returned.
        return positionUs + offset > period ? ((Curve) source).getPositionInfo(period - offset, wa, wc, wb) : wb;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final void startSeek(long positionUs) {
        long[] points = (long[]) ((CacheDirectory) holder).primary;
        // Snaps the position to a stored point found by a floor binary search, so holder's primary
        // array must be sorted.
        this.positionUs = points[Constants2.binarySearchFloor(points, positionUs, true)];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged while callers
        // need not declare it.
        throw (T) thrown;
    }
}
