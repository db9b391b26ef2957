/*
 * Wraps single Android platform calls and casts in static methods: ad-services custom audience and
 * measurement managers, window inset types, activity and broadcast options, handwriting range
 * gestures, pending intents and surface sync groups. Each method forwards its arguments unchanged
 * and returns the platform result, keeping no state between calls.
 */
package unnamed;

import android.adservices.customaudience.CustomAudienceManager;
import android.adservices.measurement.MeasurementManager;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.InputEvent;
import android.view.WindowInsets;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.SelectRangeGesture;
import android.window.SurfaceSyncGroup;

public abstract class PlatformApiCalls {
    public static CustomAudienceManager getCustomAudienceManager(Context context) {
        return CustomAudienceManager.get(context);
    }

    public static MeasurementManager getMeasurementManager(Context context) {
        return MeasurementManager.get(context);
    }

    public static int systemOverlaysInsetsType() {
        return WindowInsets.Type.systemOverlays();
    }

    /**
     * A plain cast: an argument of another type throws ClassCastException.
     */
    public static MeasurementManager toMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static SurfaceSyncGroup toSurfaceSyncGroup(Object obj) {
        return (SurfaceSyncGroup) obj;
    }

    /**
     * Returns the same options object from the setter, so calls can be chained.
     */
    public static ActivityOptions withBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static BroadcastOptions makeBasicBroadcastOptions() {
        return BroadcastOptions.makeBasic();
    }

    /**
     * Like the other option setters, it returns the passed options so they can be turned into a
     * bundle with toBroadcastBundle.
     */
    public static BroadcastOptions withShareIdentityEnabled(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static RectF getSelectionEndArea(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionEndArea();
    }

    public static RectF getSelectionStartArea(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionStartArea();
    }

    public static Bundle toBroadcastBundle(BroadcastOptions broadcastOptions) {
        return broadcastOptions.toBundle();
    }

    public static DeleteRangeGesture toDeleteRangeGesture(Object obj) {
        return (DeleteRangeGesture) obj;
    }

    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    /**
     * The result is not returned. The platform reports the status later through outcomeReceiver,
     * running on the given executor.
     */
    public static void requestMeasurementApiStatus(MeasurementManager measurementManager, CallbackExecutor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.getMeasurementApiStatus(executor, outcomeReceiver);
    }

    public static void registerTriggerRequest(MeasurementManager measurementManager, Uri uri, CallbackExecutor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.registerTrigger(uri, executor, outcomeReceiver);
    }

    /**
     * Like registerTriggerRequest, success or failure arrives asynchronously through
     * outcomeReceiver instead of a return value.
     */
    public static void registerSourceRequest(MeasurementManager measurementManager, Uri uri, InputEvent inputEvent, CallbackExecutor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.registerSource(uri, inputEvent, executor, outcomeReceiver);
    }

    /**
     * Throws PendingIntent.CanceledException when the target can no longer accept requests;
     * callers must handle it.
     */
    public static void sendPendingIntent(PendingIntent pendingIntent, Bundle bundle) throws PendingIntent.CanceledException {
        pendingIntent.send(bundle);
    }

    /**
     * Passes null as the receiver permission, so only the options bundle shapes delivery.
     */
    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        context.sendBroadcast(intent, null, bundle);
    }

    /**
     * Marks the group ready on the platform object; nothing is returned.
     */
    public static void markSyncReady(SurfaceSyncGroup surfaceSyncGroup) {
        surfaceSyncGroup.markSyncReady();
    }
}
