/*
 * Base for code that follows display events alongside a Choreographer. Added and removed events
 * are ignored, while onDisplayChanged, onFrame and scheduleFrame are left for subclasses. Both
 * timestamps are volatile, so values written by a callback on one thread are visible to readers on
 * another.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayFrameSync implements DisplayManager.DisplayListener {

    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    /**
     * Both timestamps start at the same fixed negative value, which marks that no frame or refresh
     * has been recorded yet.
     */
    public volatile long lastFrameNanos;
    public volatile long lastRefreshNanos;

    public DisplayFrameSync(final Choreographer choreographer, final DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        this.lastFrameNanos = -9_223_372_036_854_775_807L;
        this.lastRefreshNanos = -9_223_372_036_854_775_807L;
    }

    public abstract void onFrame();

    public abstract void scheduleFrame();

    /**
     * Final empty bodies: subclasses cannot react to displays being added or removed, only to the
     * change callback they implement.
     */
    @Override public final void onDisplayAdded(final int displayId) { }

    @Override public final void onDisplayRemoved(final int displayId) { }

}
