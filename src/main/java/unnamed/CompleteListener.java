/*
 * Task completion listener whose kind byte selects what the stored target is and how to react;
 * each branch casts the target to the type it expects.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class CompleteListener implements OnCompleteListener {
    public final byte kind;
    public final Object target;

    public CompleteListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                Axis.completeIntent((Intent) target);
                break;
            case 1:
                // trySetResult does not throw when a result is already set, so repeated
                // completions are tolerated.
                IntentTaskHolder holder = (IntentTaskHolder) target;
                holder.completionSource.trySetResult(null);
                break;
            case 2:
                ((ScheduledFuture) target).cancel(false);
                break;
            default:
                // Only this branch passes on the completed task; the other branches ignore whether
                // it succeeded.
                com.braze.managers.g0.a((com.braze.managers.g0) target, task);
        }
    }
}
