/*
 * Holds one com.mixpanel.android.sessionreplay.c instance, set once in the constructor.
 */
package unnamed;

public final class SessionReplayHolder {

    public final com.mixpanel.android.sessionreplay.c recorder;

    public SessionReplayHolder(com.mixpanel.android.sessionreplay.c recorder) {
        this.recorder = recorder;
    }
}
