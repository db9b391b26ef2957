/*
 * Runnable that runs a background work object and hands results to the main thread through one
 * static Handler, created on first use. Each instance starts PENDING with two fresh flags. Its
 * future wraps a dispatcher that holds a reference back to this task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.ModernAsyncTask$Status;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskCompat implements Runnable {
    public static Handler mainHandler;
    public final BackgroundWork worker;
    /**
     * Volatile so a status change made on one thread is seen by other threads without locking.
     */
    public volatile ModernAsyncTask$Status status;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean taskInvoked;
    public final TaskFuture future;

    public AsyncTaskCompat(BackgroundWork backgroundWork) {
        this.worker = backgroundWork;
        this.status = ModernAsyncTask$Status.PENDING;
        this.cancelled = new AtomicBoolean();
        this.taskInvoked = new AtomicBoolean();
        TaskDispatcher4 taskDispatcher4 = new TaskDispatcher4(this, (byte) 0);
        this.future = new TaskFuture(this, taskDispatcher4);
    }

    public final void postResult(Object obj) {
        Handler handler;
        // The main-thread handler is created once and shared by all instances.
        synchronized (AsyncTaskCompat.class) {
            handler = mainHandler;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
                mainHandler = handler;
            }
        }
        // The result is posted to the main looper wrapped together with this task, so postResult
        // can be called from any thread.
        handler.post(new SwitchingRunnable(this, obj, (byte) 26));
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only delegates to the worker; status and the flags are not touched here.
        this.worker.execute();
    }
}
