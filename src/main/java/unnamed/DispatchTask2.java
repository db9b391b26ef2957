/*
 * Runs one of three jobs, picked by a variant byte that depends on which constructor was used:
 * tell a call observer it is ready, run delayed deallocation of a lifecycle state, or drain a task
 * queue. Every constructor passes an execution context to the base task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DispatchTask2 extends AbstractTask {
    public final byte variant;
    public final Object target;

    public DispatchTask2(DeliveryAttemptTask deliveryAttemptTask) {
        super(((ClientCallState) deliveryAttemptTask.callState).context, (byte) 2);
        this.variant = (byte) 0;
        this.target = deliveryAttemptTask;
    }

    @Override
    public final void execute() {
        byte b = this.variant;
        Object obj = this.target;
        switch (b) {
            case 0: {
                DeliveryAttemptTask task = (DeliveryAttemptTask) obj;
                Tracing.startTrace();
                try {
                    Tracing.linkTrace();
                    Tracing.impl.getClass();
                    // Skip the observer once the call has already failed
                    if ((CallStatus) task.failureStatus == null) {
                        try {
                            ((CallObserver) task.observer).onReady();
                        } catch (Throwable e) {
                            // An exception from onReady becomes a failure status. That status is
                            // recorded, so later runs skip the observer, and it is also used to
                            // cancel the stream.
                            CallStatus status = CallStatus.FAILURE.withCause(e).withDescription("Failed to call onReady.");
                            task.failureStatus = status;
                            ((ClientCallState) task.callState).stream.cancel(status);
                        }
                    }
                } catch (Throwable e) {
                    // Errors from tracing cleanup are attached as suppressed, so the original
                    // throwable is the one that propagates.
                    try {
                        Tracing.impl.getClass();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                Tracing.impl.getClass();
                return;
            }
            case 1:
                ((LifecycleState) obj).delayedDeallocate();
                return;
            default: {
                TaskQueue taskQueue = (TaskQueue) obj;
                taskQueue.getClass();
                List list = new ArrayList<>();
                // Drains the queue in batches. Under the queue's lock the pending list is swapped
                // for an empty one, then the batch runs outside the lock, so tasks can enqueue
                // more. When a swap finds the list empty, tasks becomes null and finished becomes
                // true, which ends the loop.
                while (true) {
                    List tasks;
                    synchronized (taskQueue) {
                        if (taskQueue.tasks.isEmpty()) {
                            taskQueue.tasks = null;
                            taskQueue.finished = true;
                            return;
                        }
                        tasks = taskQueue.tasks;
                        taskQueue.tasks = list;
                    }
                    for (Runnable runnable : (List<Runnable>) tasks) {
                        runnable.run();
                    }
                    // The batch that just ran is cleared and reused as the next list to swap in,
                    // so only two lists alternate.
                    tasks.clear();
                    list = tasks;
                }
            }
        }
    }

    public DispatchTask2(LifecycleState lifecycleState, TaskQueue taskQueue) {
        super(lifecycleState.context, (byte) 2);
        this.variant = (byte) 2;
        this.target = taskQueue;
    }

    public DispatchTask2(LifecycleState lifecycleState, ExecutionContext context) {
        super(context, (byte) 2);
        this.variant = (byte) 1;
        this.target = lifecycleState;
    }
}
