/*
 * Completion listener that chains a continuation onto a task. When notified, it runs the
 * continuation on the stored source task rather than on the task argument. Exceptions from the
 * continuation fail completionSource. Otherwise the task it returns is wired so that its success,
 * failure or cancellation is forwarded: results and errors go to completionSource, and
 * cancellation goes to the cancellation token source.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskContinuationListener implements OnCompleteListener {
    public final SourceTask source;
    public final Continuation continuation;
    public final TaskCompletionSource completionSource;
    public final CancellationTokenSource cancellationTokenSource;

    public TaskContinuationListener(SourceTask source, Continuation continuation,
                                    TaskCompletionSource completionSource, CancellationTokenSource cancellationTokenSource) {
        this.source = source;
        this.continuation = continuation;
        this.completionSource = completionSource;
        this.cancellationTokenSource = cancellationTokenSource;
    }

    @Override
    public final void onComplete(Task task) {
        SourceTask sourceTask = this.source;
        Continuation continuation = this.continuation;
        TaskCompletionSource completionSource = this.completionSource;
        Task then;
        try {
            then = (Task) continuation.then(sourceTask);
        } catch (RuntimeExecutionException e) {
            // Unwraps RuntimeExecutionException so the caller sees the underlying Exception; a
            // non-Exception cause keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                completionSource.setException((Exception) e.getCause());
                return;
            }
            completionSource.setException(e);
            return;
        } catch (Exception e2) {
            completionSource.setException(e2);
            return;
        }
        // If completionSource has already been completed elsewhere, no listeners are attached.
        if (!completionSource.getTask().isComplete()) {
            if (then == null) {
                // A continuation that returns null fails the chain with a NullPointerException
                // instead of leaving it pending.
                completionSource.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            then.addOnSuccessListener(new CompletionForwarder(completionSource, (byte) 2));
            then.addOnFailureListener(new FailureHandler(completionSource, (byte) 1));
            // Cancellation of the returned task goes to the token source, not to completionSource.
            then.addOnCanceledListener(new CancellationForwarder(cancellationTokenSource));
        }
    }
}
