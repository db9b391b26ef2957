/*
 * Callback that forwards the status and pending intent passed to zzb, together with the
 * TaskCompletionSource given at construction, to UiHelpers.completeWithIntent. It keeps no other
 * state.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallback extends zzq {
    /**
     * Task owned by the caller; this class only passes it along and never completes it itself.
     */
    public final TaskCompletionSource completionSource;

    public PendingIntentCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        UiHelpers.completeWithIntent(status, pendingIntent, this.completionSource);
    }
}
