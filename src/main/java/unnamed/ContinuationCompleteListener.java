/*
 * Bridges a finished task to a continuation. When notified, it runs the continuation on the stored
 * task and passes the continuation's result or exception to the completion source, so the source's
 * task settles with that outcome.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ContinuationCompleteListener implements OnCompleteListener {
    public final Continuation continuation;
    public final TaskCompletionSource completionSource;
    public final TaskImpl task;

    public ContinuationCompleteListener(TaskImpl task, Continuation continuation, TaskCompletionSource completionSource) {
        this.task = task;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(Task completedTask) {
        Object andThen;
        try {
            andThen = this.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.completionSource.setException((Exception) e.getCause());
            } else {
                this.completionSource.setException(e);
            }
            return;
        } catch (Exception e2) {
            this.completionSource.setException(e2);
            return;
        }
        // The result is set only if the source's task has not already completed, which avoids
        // completing it twice.
        if (!this.completionSource.getTask().isComplete()) {
            this.completionSource.setResult(andThen);
        }
    }
}
