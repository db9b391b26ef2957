/*
 * Callable that returns null once its cancel token reports cancellation. Otherwise it returns the
 * stored result when track.c() is true, and in the remaining case calls track.b() and returns
 * fallbackTrack.b().g(enabled).
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrackPublishCallable implements Callable {
    public final CancelToken room;
    public final io.livekit.android.room.track.d track;
    public final Object result;
    public final io.livekit.android.room.track.d fallbackTrack;
    public final boolean enabled;

    public TrackPublishCallable(CancelToken cancelToken, io.livekit.android.room.track.d track, Unit unit, io.livekit.android.room.track.d fallbackTrack, boolean z) {
        this.room = cancelToken;
        this.track = track;
        this.result = unit;
        this.fallbackTrack = fallbackTrack;
        this.enabled = z;
    }

    @Override
    public final Object call() {
        // Cancellation is checked first, so a cancelled token yields null even when the stored
        // result would apply.
        if (this.room.isCancelled()) {
            return null;
        }
        io.livekit.android.room.track.d track = this.track;
        if (track.c()) {
            return this.result;
        }
        track.b();
        return this.fallbackTrack.b().g(this.enabled);
    }
}
