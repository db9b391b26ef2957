/*
 * Measurement component that owns a timer state object, a helper and a listener, and creates its
 * main-looper handler only on demand. The constructor links the timer back to this component and
 * gives it a ScheduledTask built with the component context. It then records the current elapsed
 * realtime as both the timer's start offset and its region.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzcl;

public final class MainHandlerScheduler extends MeasurementComponentBase {
    public final SchedulerHelper inputHelper;
    public zzcl mainHandler;
    public boolean scheduled = true;
    public final SchedulerListener listener = new SchedulerListener(this, (byte) 0);
    public final PlaybackSeekMap timer;

    public MainHandlerScheduler(ComponentContext componentContext) {
        super(componentContext);
        PlaybackSeekMap playbackSeekMap = new PlaybackSeekMap();
        playbackSeekMap.holder = this;
        ComponentContext context;
        playbackSeekMap.source = new ScheduledTask(playbackSeekMap, context = (ComponentContext) this.context, (byte) 0);
        // The getClass call acts only as a null check on the clock; the time itself is read from
        // SystemClock directly.
        context.clock.getClass();
        playbackSeekMap.region = playbackSeekMap.startOffset = SystemClock.elapsedRealtime();
        this.timer = playbackSeekMap;
        this.inputHelper = new SchedulerHelper(this);
    }

    @Override
    public final boolean needsInitialization() {
        return false;
    }

    // Lazily creates the handler bound to the main looper.
    public final void initMainHandler() {
        // ensureInitialized runs before the handler is made; repeated calls keep the handler
        // created the first time.
        ensureInitialized();
        if (this.mainHandler == null) {
            this.mainHandler = new zzcl(Looper.getMainLooper());
        }
    }
}
