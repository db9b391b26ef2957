/*
 * Task step that joins a RemoteServiceManager before running the wrapped TaskRunnable. Under the
 * manager's lock it adds its completion source to the pending tasks, attaches a completion
 * listener, raises the connection count and runs the delegate, so these steps never interleave
 * with other holders of that lock.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectionTask extends TaskRunnable {

    public final TaskCompletionSource taskSource;

    public final TaskRunnable delegate;

    public final RemoteServiceManager manager;

    public ConnectionTask(RemoteServiceManager manager, TaskCompletionSource outerSource, TaskCompletionSource taskSource, TaskRunnable delegate) {
        super(outerSource);
        this.taskSource = taskSource;
        this.delegate = delegate;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        RemoteServiceManager serviceManager = manager;
        synchronized (serviceManager.lock) {
            TaskCompletionSource taskCompletionSource = taskSource;
            serviceManager.pendingTasks.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new TaskCompletionListener(serviceManager, taskCompletionSource, (byte) 1));
            // getAndIncrement returns the old count, so the message is logged on every call after
            // the first while the count still rises each time.
            if (serviceManager.connectionCount.getAndIncrement() > 0) {
                serviceManager.logger.info("Already connected to the service.");
            }
            RemoteServiceManager.runTask(serviceManager, delegate);
        }
    }
}
