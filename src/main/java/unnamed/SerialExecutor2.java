/*
 * Runs tasks one at a time on the calling thread, and defers any task submitted while another is
 * running. A nested execute call queues its task. The outermost call drains the queue after its
 * own task finishes. Failures are logged and never thrown to the caller.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor2 implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor2.class.getName());
    /**
     * True while an outermost execute call is running a task or draining the queue.
     */
    public boolean running;
    /**
     * Created lazily on the first deferred task and stays null until then.
     */
    public ArrayDeque<Runnable> queue;

    public final void executePendingTask() {
        while (true) {
            // Tasks run in FIFO order. A task that enqueues more tasks extends this loop until
            // poll returns null.
            Runnable run = this.queue.poll();
            if (run == null) {
                return;
            }
            try {
                run.run();
            } catch (Throwable throwable) {
                String str = "Exception while executing runnable " + run;
                logger.log(Level.SEVERE, str, throwable);
            }
        }
    }

    @Override
    public final void execute(Runnable task) {
        SharedHelpers.checkNotNull(task, "'task' must not be null.");
        if (!this.running) {
            // Set before the task runs, so any execute call the task makes goes to the queue
            // instead of recursing.
            this.running = true;
            try {
                task.run();
            } catch (Throwable throwable) {
                logger.log(Level.SEVERE, "Exception while executing runnable " + task, throwable);
            } finally {
                // Runs in finally, so queued tasks still execute when the first task throws.
                if (this.queue != null) {
                    executePendingTask();
                }
                this.running = false;
            }
            return;
        }
        ArrayDeque<Runnable> pending = this.queue;
        if (pending == null) {
            // Starts with room for 4 tasks; ArrayDeque grows as needed.
            pending = new ArrayDeque<>(4);
            this.queue = pending;
        }
        pending.add(task);
    }
}
