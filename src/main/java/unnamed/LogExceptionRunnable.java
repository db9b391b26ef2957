/*
 * Runs a wrapped task and, if it throws, logs the throwable at SEVERE with the task's string form
 * before passing it on.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable task;

    public LogExceptionRunnable(Runnable runnable) {
        // The task is checked with Assertions.checkNotNull under the name "task" before it is
        // stored.
        Assertions.checkNotNull(runnable, "task");
        this.task = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        try {
            runnable.run();
            return;
        } catch (Throwable th) {
            Level level = Level.SEVERE;
            // Logging happens before any rethrow, so the failure is recorded even if the caller
            // swallows it.
            logger.log(level, "Exception while executing runnable " + runnable, th);
            Object ignored = ThrowablesSupport.INSTANCE;
            // Unchecked throwables are rethrown as they are; anything else goes to the rethrow helper.
            if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            }
            if (th instanceof Error) {
                throw (Error) th;
            }
            CheckedRethrow.rethrow(th);
            return;
        }
    }

    @Override
    public final String toString() {
        return "LogExceptionRunnable(" + this.task + ")";
    }
}
