/*
 * Pairs a task request with its own TaskCompletionSource, created when the holder is built.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder {
    public final TaskCompletionSource completionSource = new TaskCompletionSource<>();
    public final TaskRequest request;

    public TaskResultHolder(TaskRequest request) {
        this.request = request;
    }
}
