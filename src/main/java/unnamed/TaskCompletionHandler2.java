/*
 * Task completion listener that acts on the target according to kind. Kind 0 moves a Task outcome
 * into a coroutine continuation; any other kind releases a CountDownLatch once the task completes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

import kotlin.Result;

public final class TaskCompletionHandler2 implements OnCompleteListener {
    public final byte kind;
    public final Object target;

    @Override
    public final void onComplete(Task task) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) obj;
                Exception exception = task.getException();
                // The exception is checked before cancellation: a failed task resumes with a
                // Result.Failure, a cancelled task with no exception cancels the continuation, and
                // otherwise the raw result resumes it as a success.
                if (exception == null) {
                    if (task.isCanceled()) {
                        cancellableContinuationImpl.cancel(null);
                    } else {
                        cancellableContinuationImpl.resumeWith(task.getResult());
                    }
                } else {
                    cancellableContinuationImpl.resumeWith(new Result.Failure(exception));
                }
                break;
            default:
                ((CountDownLatch) obj).countDown();
                break;
        }
    }

    public TaskCompletionHandler2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
