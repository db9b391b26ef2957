/*
 * Holds process-wide, static state for tracking activity lifecycle. startTracking switches
 * tracking on once: it registers a callback for the codeless-events feature, stores the app ID,
 * and attaches lifecycle callbacks to the application. cancelCurrentCheck cancels and clears the
 * pending scheduled check while holding lock. getCurrentSessionId reads the volatile session. Two
 * single-thread schedulers each run their own tasks one at a time, in submission order.
 */
package unnamed;

import android.app.Application;

import com.facebook.internal.FeatureManager$Feature;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityLifecycleTracker
{
  // Properties
  public static final AtomicInteger activityCount;
  public static volatile SessionInfo currentSession;
  public static WeakReference currentActivityRef;
  public static String currentActivityName;
  public static volatile ScheduledFuture scheduledCheck;
  public static long lastActivityTime;
  public static String previousActivityName;
  public static final AtomicBoolean isTracking;
  public static int sessionInterruptions;
  public static final ScheduledExecutorService singleThreadExecutor;
  public static final ScheduledExecutorService logExecutor;
  public static final String TAG;
  public static final Object lock;

  // Init block
  static
  {
    String simpleName = ActivityLifecycleTracker.class.getCanonicalName();
    // getCanonicalName can return null, so a fixed tag string is the fallback.
    TAG = simpleName == null ? "com.facebook.appevents.internal.ActivityLifecycleTracker" : simpleName;
    singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
    logExecutor = Executors.newSingleThreadScheduledExecutor();
    // Guards scheduledCheck, so cancelling it and clearing it happen as one step.
    lock = new Object();
    activityCount = new AtomicInteger(0);
    isTracking = new AtomicBoolean(false);
  }

  // Methods
  public static void cancelCurrentCheck()
  {
    synchronized (lock) {
      if (scheduledCheck != null) {
        // The volatile field is read once into a local, and that same reference is then checked
        // and cancelled.
        Future check = scheduledCheck;
        if (check != null)
          check.cancel(false);
      }

      // Cleared even when nothing was scheduled, so the next check starts from a null slot.
      scheduledCheck = null;
    }
  }

  public static final UUID getCurrentSessionId()
  {
    if (ActivityLifecycleTracker.currentSession == null) return null;
    // Copied to a local because another thread may replace the volatile session between the check
    // above and this read.
    SessionInfo session = currentSession;
    return session != null ? (UUID) session.sessionId : null;
  }

  public static final void startTracking(Application application, String appId)
  {
    // Throws NullPointerException at once if application is null.
    application.getClass();
    // Only the first caller flips the flag from false to true and goes on; every later call
    // returns here.
    if (!isTracking.compareAndSet(false, true)) return;

    // Register the codeless callback, then store the app ID
    FeatureCallback callback = new FeatureCallback((byte)5);
    FeatureRegistry.register(callback, FeatureManager$Feature.CodelessEvents);
    // The app ID is stored in currentActivityName.
    ActivityLifecycleTracker.currentActivityName = appId;
    application.registerActivityLifecycleCallbacks(new LifecycleCallbacks((byte) 0));
  }
}
