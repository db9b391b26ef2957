/*
 * Sends a task failure to one of three handlers chosen by the mode byte, and target means
 * something different in each mode. Mode 0 logs the exception and publishes a download error
 * state. Mode 1 resumes a pending continuation with a failed Result. Any other mode reacts only to
 * Firebase network errors: it lengthens the refresher's delay and posts another token refresh on
 * the refresher's handler.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;
import com.rentavo.dynamic_feature.DynamicFeatureError$DownloadError;

import kotlin.Result;

public final class DownloadFailureListener implements OnFailureListener {

    public final byte mode;
    public final Object target;

    public DownloadFailureListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            case (byte) 0:
                Logger logger = LogHolder.logger;
                logger.tag("Rentavo_DynamicFeatureLoader");
                logger.error(exc, "failure");
                ((AudioFormatConfig) target).setValue(new DynamicFeatureErrorState(new DynamicFeatureError$DownloadError(exc)));
                return;
            case (byte) 1:
                PendingContinuation continuation = (PendingContinuation) target;
                // Only a continuation still in its suspended state is resumed; in any other state
                // the failure is ignored.
                if (continuation.getState() instanceof SuspendedState) {
                    continuation.resumeWith(new Result.Failure(exc));
                    return;
                }
                return;
            default:
                // Exceptions of other types are ignored, and no refresh is scheduled for them.
                if (exc instanceof FirebaseNetworkException) {
                    RefreshLogger refreshLogger = TokenRefresher.LOGGER;
                    refreshLogger.log("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = (TokenRefresher) ((RefresherHolder) target).refresher;
                    int currentDelay = (int) refresher.delaySeconds;
                    // 30 to 480 seconds double, 960 stays, anything else starts over at 30
                    refresher.delaySeconds = currentDelay != 30 && currentDelay != 60 && currentDelay != 120 && currentDelay != 240 && currentDelay != 480 ? currentDelay != 960 ? 30L : 960L : 2L * refresher.delaySeconds;
                    // The next refresh time is now plus the new delay in milliseconds, so a delay
                    // of 60 seconds gives now + 60000.
                    long currentTimeMillis = System.currentTimeMillis();
                    refresher.nextRefreshMillis = (refresher.delaySeconds * 1000L) + currentTimeMillis;

                    refreshLogger.log(TextHelpers.prependLabel(refresher.nextRefreshMillis, "Scheduling refresh for "));
                    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L);
                    return;
                }
                return;
        }
    }
}
