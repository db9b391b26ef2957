/*
 * Routes a task failure by kind. Kind 0 passes the exception to a MultiActionFunction3 callback.
 * Any other kind fails a TaskCompletionSource with it, so the task it controls completes
 * exceptionally.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FailureHandler implements OnFailureListener {
    public final byte kind;
    public final Object target;

    public FailureHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                MultiActionFunction3 multiActionFunction3 = (MultiActionFunction3) obj;
                // getClass() acts as a null check: a null exc throws NullPointerException before
                // the callback runs.
                exc.getClass();
                multiActionFunction3.invoke(exc);
                return;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                taskCompletionSource.setException(exc);
                return;
        }
    }
}
