/*
 * Success listener that chains a SuccessContinuation onto a finished task and routes the outcome
 * into a shared TaskCompletionSource. onSuccess runs the continuation on the result; an exception
 * thrown there fails the completion source at once, while a returned task gets success and failure
 * handlers built on the same source plus a cancel handler holding the CancellationTokenSource.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ContinuationSuccessListener implements OnSuccessListener {
    public final SuccessContinuation continuation;
    public final TaskCompletionSource completionSource;
    public final CancellationTokenSource cancellationTokenSource;

    public ContinuationSuccessListener(SuccessContinuation successContinuation,
                               TaskCompletionSource taskCompletionSource,
                               CancellationTokenSource cancellationTokenSource) {
        this.continuation = successContinuation;
        this.completionSource = taskCompletionSource;
        this.cancellationTokenSource = cancellationTokenSource;
    }

    @Override
    public final void onSuccess(Object obj) {
        Task continuedTask;
        SuccessResult result = (SuccessResult) obj;
        try {
            continuedTask = this.continuation.then(result);
        } catch (RuntimeExecutionException runtimeException) {
            if (runtimeException.getCause() instanceof Exception) {
                this.completionSource.setException((Exception) runtimeException.getCause());
            } else {
                this.completionSource.setException(runtimeException);
            }
            return;
        } catch (Exception exception) {
            this.completionSource.setException(exception);
            return;
        }
        continuedTask.addOnSuccessListener(new SuccessHandler(this.completionSource, (byte) 2));
        continuedTask.addOnFailureListener(new FailureHandler(this.completionSource, (byte) 1));
        continuedTask.addOnCanceledListener(new CancelHandler(this.cancellationTokenSource));
    }
}
