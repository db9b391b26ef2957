/*
 * Follows activity lifecycle callbacks, using a Handler bound to the main looper, to tell whether
 * the app is in the foreground. A pause marks the app as in background and schedules a
 * DispatchRunnable2 to run 500 ms later. Any resume cancels that task first, so a resume within
 * 500 ms of the pause keeps it from running. The first resume of each tracker also restarts the
 * shared launch clock and signals the session's launch handler and started flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public DispatchRunnable2 pendingTask;

    public boolean hasResumed = false;
    public boolean inBackground = true;

    public final UserSession session;
    public final EventTracker eventTracker;

    /**
     * Shared by all trackers: the constructor sets it only when it is still null, and each
     * tracker's first resume replaces it with the current wall-clock milliseconds.
     */
    public static Double launchTimeMillis;

    public AppForegroundTracker(UserSession session, EventTracker eventTracker) {
        this.session = session;
        this.eventTracker = eventTracker;

        if (launchTimeMillis == null) {
            launchTimeMillis = (double) System.currentTimeMillis();
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        new WeakReference<>(activity);

        inBackground = false;

        // True only for the first resume seen by this tracker
        boolean coldStart = !hasResumed;
        hasResumed = true;

        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }

        // onLaunch runs before started is set to true, so anything reached from onLaunch still
        // reads the earlier started value.
        if (coldStart) {
            launchTimeMillis = (double) System.currentTimeMillis();

            session.launchHandler.onLaunch();
            session.started.set(true);
            session.launchConfig.getClass();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        inBackground = true;

        Handler h = handler;
        DispatchRunnable2 pending = pendingTask;
        if (pending != null) {
            h.removeCallbacks(pending);
        }
        // Storing the task lets the next resume or pause cancel it; removing the previous one
        // first leaves at most one of this tracker's tasks queued.
        pendingTask = new DispatchRunnable2(this, (byte) 20);
        h.postDelayed(pendingTask, 500);
    }

    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
