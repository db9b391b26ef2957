/*
 * Watches a media3 player for playback held back by the same suppression reason for too long and
 * reports it as an error. Each checkStuckPlayer call starts a watch, keeps an existing one, or
 * ends it. watching, watchStartMillis and lastBufferedIndex persist between calls, and a delayed
 * message 4 is scheduled on the handler ten minutes out when a watch starts.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

public final class StuckPlaybackDetector {
    public final StuckPlayerDependencies components;
    public boolean watching;
    public long watchStartMillis;
    public int lastBufferedIndex;

    public StuckPlaybackDetector(StuckPlayerDependencies components) {
        this.components = components;
    }

    // Reports an error once the same suppression state has lasted for ten minutes.
    public final void checkStuckPlayer() {
        StuckPlayerDependencies components = this.components;
        PlaybackHandler stuckPlayerMessageQueue = (PlaybackHandler) components.handler;
        PlayerImpl player = (PlayerImpl) components.player;

        // The player's thread is verified before its playback info is read.
        player.verifyThread();
        int state = player.playbackInfo.suppressionReason;
        // Only a player set to play, in a state other than 1 or 4, with a suppression reason other
        // than 0 or 1, is watched; anything else ends the watch and removes its pending message.
        if (player.getPlayWhenReady() && player.getPlaybackState() != 1 && player.getPlaybackState() != 4 && state != 0 && state != 1) {
            ((PlaybackClock) components.clock).getClass();

            long now = SystemClock.elapsedRealtime();
            // If the watch began at 1,000 ms, a call with the same reason at 601,000 ms reports
            // while one at 300,000 ms returns with nothing changed; a different reason restarts
            // the watch.
            if (this.watching && this.lastBufferedIndex == state) {
                long elapsed = now - this.watchStartMillis;
                // Reporting leaves watching set, so each later check with the same reason reports
                // again.
                if (elapsed >= 600000L) {

                    PlayerErrorSink playerStuckMonitor = (PlayerErrorSink) components.errorSink;
                    ExoPlaybackException error = new ExoPlaybackException(2, new StuckPlayerException(4, 600000), 1003);
                    playerStuckMonitor.player.reportError(error);
                }

                return;
            } else {
                this.watching = true;
                this.watchStartMillis = now;
                this.lastBufferedIndex = state;
                stuckPlayerMessageQueue.removeMessages(4);
                stuckPlayerMessageQueue.handler.sendEmptyMessageDelayed(4, 600000L);
            }
        } else {
            if (this.watching) {
                stuckPlayerMessageQueue.removeMessages(4);
            }

            this.watching = false;
        }
    }
}
