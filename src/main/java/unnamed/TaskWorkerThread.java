package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Runs SchedulerTask items from one queue for its scheduler. It starts only after taking a permit
 * and exits after about 30 seconds with no work.
 */
public final class TaskWorkerThread extends Thread {
    public final TaskScheduler owner;

    /**
     * Object to wait/notify at.
     */
    public final Object lock = new Object();

    /**
     * Queue this thread is working on.
     */
    public final BlockingQueue taskQueue;

    /**
     * Whether this thread has already detached from the scheduler.
     */
    public boolean quit = false;

    /**
     * Initializes a thread that consumes Runnables from the provided queue.
     */
    public TaskWorkerThread(
            TaskScheduler owner, String name, BlockingQueue q) {
        this.owner = owner;
        ViewUtils2.checkNotNull(q);
        taskQueue = q;
        setName(name);
    }

    /**
     * Signals the scheduler this thread is done.
     * <p>
     * May be called from outside or inside the thread.
     */
    public final void detachFromScheduler() {
        TaskScheduler s = owner;
        // The quit check, the permit release and the slot clearing happen under the scheduler
        // lock, so they are atomic. Because of quit, only the first call has any effect.
        synchronized (s.lock) {
            if (!quit) {
                // Returns a start permit and wakes anything waiting on the scheduler lock.
                s.startSignal.release();
                s.lock.notifyAll();
                // Clears the slot holding this thread. A thread in neither slot is only logged.
                if (this == s.workerThread) {
                    s.workerThread = null;
                } else if (this == s.networkThread) {
                    s.networkThread = null;
                } else {
                    SchedulerState state = ((ComponentContext) s
                            .context).schedulerState;
                    ComponentContext.requireStarted(state);
                    state.logger
                            .warn(
                                    "Current scheduler thread is neither worker nor network");
                }
                quit = true;
            }
        }
    }

    @Override
    public final void run() {
        // Wait for a permit from the scheduler before processing any task.
        boolean ready = false;
        // An interrupt does not abort the wait. It is reported and the acquire is retried, so no
        // task runs before a permit is held.
        while (!ready) {
            try {
                owner.startSignal.acquire();
                ready = true;
            } catch (InterruptedException er) {
                SchedulerState state =
                        ((ComponentContext) owner
                                .context).schedulerState;
                ComponentContext.requireStarted(state);
                state.errorReporter
                        .report(er, getName() + " was interrupted");
            }
        }

        try {
            // Captured once, before any task changes it.
            int originalPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                SchedulerTask t = (SchedulerTask) taskQueue.poll();
                if (t != null) {
                    // Priority is set again for every task, so one task's setting never carries
                    // over to the next. Tasks without keepPriority run at niceness 10.
                    android.os.Process.setThreadPriority(t.keepPriority ? originalPriority : 10);
                    t.run();
                } else {
                    // Queue is empty: wait up to 30 seconds for new work.
                    synchronized (lock) {
                        // Checks the queue again under the lock, so the thread does not sleep past
                        // a task that arrived after the failed poll.
                        if (taskQueue.peek() == null) {
                            try {
                                // Waits at most 30000 ms, or less if notified. An interrupt is
                                // only reported and falls through to the final check.
                                lock.wait(30000);
                            } catch (InterruptedException er) {
                                SchedulerState state =
                                        ((ComponentContext) owner
                                                .context).schedulerState;
                                ComponentContext.requireStarted(state);
                                state.errorReporter
                                        .report(er, getName() + " was interrupted");
                            }
                        }
                    }
                    // The last emptiness check and the detach run under the scheduler lock, so
                    // other holders of that lock see both together.
                    synchronized (owner.lock) {
                        // Quit if task has not shown up yet
                        if (taskQueue.peek() == null) {
                            detachFromScheduler();
                            break;
                        }
                    }
                }
            }
        } finally {
            // Detaches even if a task throws. After the idle break this second call does nothing.
            detachFromScheduler();
        }
    }
}
