/*
 * Posts update tasks through handler executors when the active state changes. The Context and
 * Looper constructor stores an executor for the given looper in mainHandler and an executor for
 * the main looper in backgroundHandler. The other constructors reuse the same three Object fields
 * for a target, a name, bytes or an error. scheduleUpdate casts these fields to HandlerExecutor,
 * so only objects built with the first constructor can call scheduleUpdate or setActive when
 * enabled is true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedNotifier {

    // The other constructors store plain values in these fields.
    public final Object mainHandler;
    public final Object backgroundHandler;
    public final Object storage;

    public boolean enabled;
    public boolean active;

    public DelayedNotifier(Context context, Looper mainLooper) {
        // The application context is wrapped rather than the context passed in, so a short-lived
        // context is not kept.
        this.storage = new AppContextWrapper(context.getApplicationContext(), (byte) 5);
        this.mainHandler = new HandlerExecutor(new Handler(mainLooper, null));
        Looper mainLooper2 = Looper.getMainLooper();
        Handler mainHandler = new Handler(mainLooper2, null);
        this.backgroundHandler = new HandlerExecutor(mainHandler);
    }

    public void scheduleUpdate(final boolean force, final boolean active) {
        HandlerExecutor mainExecutor = (HandlerExecutor) this.mainHandler;
        // Only when force and active are both true is the update posted straight away, with no
        // guard.
        if (force && active) {
            mainExecutor.postTask(new UpdateTask(this, force, active));
        } else {
            // Shared by the runnable posted with a delay and the guarded update task, so each can
            // see the other's state.
            final AtomicBoolean isRunning = new AtomicBoolean(true);
            HandlerExecutor delayedExecutor = (HandlerExecutor) this.backgroundHandler;
            TaggedRunnable byteWriter = new TaggedRunnable(this, isRunning, (byte) 19);
            // Posts through the executor's underlying handler with a 1000 ms delay; the guarded
            // task is posted right after.
            delayedExecutor.handler.postDelayed(byteWriter, 1000L);
            mainExecutor.postTask(new GuardedUpdateTask(this, isRunning, force, active));
        }
    }

    public void setActive(boolean active) {
        // Setting the same value again does nothing.
        if (this.active != active) {
            this.active = active;
            if (this.enabled) {
                // Always passes force=true, so setActive(true) takes the direct path and
                // setActive(false) takes the delayed path.
                this.scheduleUpdate(true, active);
            }
        }
    }

    public DelayedNotifier(Context context, String name, NotifierTarget target, boolean enabled, boolean active) {
        // Both getClass calls throw NullPointerException on a null argument before any field is
        // set.
        context.getClass();
        target.getClass();
        this.storage = context;
        this.backgroundHandler = name;
        this.mainHandler = target;
        this.enabled = enabled;
        this.active = active;
    }

    /**
     * Stores the name and the bytes, leaves mainHandler null, and starts active but disabled.
     */
    public DelayedNotifier(String name, byte[] data) {
        this.storage = data;
        this.backgroundHandler = name;
        this.mainHandler = null;
        this.enabled = false;
        this.active = true;
    }

    /**
     * Keeps the exception in mainHandler and starts inactive.
     */
    public DelayedNotifier(Exception error, String name, boolean enabled) {
        this.storage = null;
        this.backgroundHandler = name;
        this.mainHandler = error;
        this.enabled = enabled;
        this.active = false;
    }
}
