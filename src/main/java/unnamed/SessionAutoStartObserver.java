/*
 * Lifecycle observer that, on each start, reads the ReplayConfig in the controller's c field. It
 * passes the sampling percent to e() only when auto-start is on and the percent is positive. Every
 * start path logs its decision. On each stop it calls f() unconditionally.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.mixpanel.android.sessionreplay.logging.LogLevel;

import java.util.ArrayList;

public final class SessionAutoStartObserver implements DefaultLifecycleObserver {
    public final com.mixpanel.android.sessionreplay.c replayController;

    public SessionAutoStartObserver(com.mixpanel.android.sessionreplay.c replayController) {
        this.replayController = replayController;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Throws if the owner is null.
        lifecycleOwner.getClass();
        com.mixpanel.android.sessionreplay.c controller = this.replayController;
        ReplayConfig sessionReplayConfig = controller.c;
        // When autoStartRecording is false, nothing is started whatever recordingSessionsPercent
        // holds, and a deprecation warning follows the info line.
        if (!sessionReplayConfig.autoStartRecording) {
            ArrayList arrayList = SessionLogger.kind;
            SessionLogger.log(LogLevel.INFO, "Session replay auto-start recording is disabled.");
            SessionLogger.log(LogLevel.WARNING, "`autoStartRecording` is deprecated and should be replaced with `recordingSessionsPercent`.\nRemove `autoStartRecording` from your `MPSessionReplayConfig` assignment, and allow the default (true) value to be used.\nIf you want to disable automatic recording, set `MPSessionReplayConfig.recordingSessionsPercent` to 0.0.\nThis ensures that you are able to dynamically enable/disable auto recording remote configs.");
            return;
        }
        double d = sessionReplayConfig.recordingSessionsPercent;
        // Only a strictly positive percent starts recording: 25.0 logs "Sampling rate: 25.0%" and
        // calls e(25.0), while 0.0 or a negative value falls through to the disabled message.
        boolean z = d > 0.0d;
        if (z) {
            ArrayList arrayList2 = SessionLogger.kind;
            String message = "Session replay auto-start recording is enabled. Sampling rate: " + d + "%";
            SessionLogger.log(LogLevel.INFO, message);
            controller.e(d);
            return;
        }
        ArrayList arrayList3 = SessionLogger.kind;
        String message2 = "Session replay auto-start recording is disabled. Sampling rate: " + d + "%";
        SessionLogger.log(LogLevel.INFO, message2);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Runs on every stop, even when onStart never called e().
        this.replayController.f();
    }
}
