/*
 * Handles a finished task in one of two ways, chosen by the mode byte. Mode 0 passes the payload
 * Intent to the target's IntentHandler and ignores the task. Any other mode takes the task result
 * as a ReviewInfo and, on success, gives it with the payload activity to the lazily obtained
 * review manager, adding a ReviewFlowListener. On failure it tracks ReviewFailedEvent and logs a
 * message.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import com.rentavo.analytics.impl.AnalyticsImpl;

public final class TaskCompletionHandler implements OnCompleteListener {
    public final Object target;
    public final Object payload;
    public final byte mode;

    public TaskCompletionHandler(Object target, Object payload, byte method) {
        this.mode = method;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        byte b = this.mode;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                ((IntentHandler) obj2).handle((Intent) obj);
                return;
            default:
                AccessTokenRequest accessTokenRequest = (AccessTokenRequest) obj2;
                androidx.fragment.app.q activity = (androidx.fragment.app.q) obj;
                // The task is checked for null only on this path; mode 0 never reads it.
                task.getClass();
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    ((com.google.android.play.core.review.b) ((LazyValue) accessTokenRequest.reviewManager).getValue()).a(activity, (ReviewInfo) result).addOnCompleteListener(new ReviewFlowListener());
                    return;
                } else {
                    ((AnalyticsImpl) accessTokenRequest.analytics).trackEvent(ReviewFailedEvent.INSTANCE, null);
                    LogHolder.logger.log("Failed to launch in-app review flow");
                    return;
                }
        }
    }
}
