/*
 * Playback-time clock in milliseconds. It adds the realtime elapsed since startedAt, scaled by the
 * playback rate, to accumulatedMillis, and does so only while running.
 */
package unnamed;

import android.os.SystemClock;

public final class PausableClock implements PlaybackClock {

    public PlaybackParameters playbackRate;
    public long accumulatedMillis;
    public boolean running;
    /**
     * startedAt is the elapsedRealtime reading from the last start, or from a reset while running;
     * only the span since then is scaled at the current rate.
     */
    public long startedAt;

    @Override 
    public void setPlaybackRate(PlaybackParameters params) {
        if (running) {
            // The time so far is folded in at the old rate before the rate changes; without this,
            // the whole running span would be rescaled by the new rate.
            resetTo(getElapsedMillis());
        }
        playbackRate = params;
    }

    @Override 
    public long getElapsedMillis() {
        long millis = accumulatedMillis;
        if (running) {
            long now = SystemClock.elapsedRealtime();
            long elapsed = now - startedAt;
            PlaybackParameters rate = playbackRate;
            // The rate must be set before the clock runs. At speed 1.0 the raw span goes through
            // Constants2.unscaled; otherwise it is multiplied by scaledSpeedKey.
            millis += rate.speed == 1.0f 
                    ? Constants2.unscaled(elapsed) 
                    : elapsed * rate.scaledSpeedKey;
        }
        return millis;
    }

    public void resetTo(long millis) {
        accumulatedMillis = millis;
        if (running) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override 
    public PlaybackParameters getPlaybackRate() {
        return playbackRate;
    }

    public void start() {
        // Calling start again while running is ignored, so startedAt is not reset.
        if (!running) {
            startedAt = SystemClock.elapsedRealtime();
            running = true;
        }
    }
}
