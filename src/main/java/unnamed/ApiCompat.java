/*
 * Forwards calls to Android framework APIs for application exit records, window metrics, the
 * current location, video frames, SDK extension versions, canvas quick rejection, outline paths
 * and accessibility actions. Each method does one framework call, cast or constant lookup and
 * keeps no state. The only link between methods is that bytes saved through setProcessStateSummary
 * show up again in the process's later exit records.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.telephony.TelephonyDisplayInfo;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class ApiCompat {
    /**
     * A null cancellation signal means the request cannot be cancelled. The consumer is called
     * once on the given executor, and gets a null location if none could be obtained.
     */
    public static void getCurrentLocation(LocationManager locationManager, String provider, Executor executor, LocationConsumer consumer) {
        locationManager.getCurrentLocation(provider, null, executor, consumer);
    }

    public static Display getDisplay(Context context) {
        return context.getDisplay();
    }

    /**
     * Returns one of the ApplicationExitInfo REASON_ constants that says why the process ended.
     */
    public static int getExitReason(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getReason();
    }

    public static int getExitReasonCode(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getReason();
    }

    public static int getExitStatus(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getStatus();
    }

    public static long getExitTimestamp(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getTimestamp();
    }

    /**
     * timeUs is in microseconds. option is a MediaMetadataRetriever OPTION_ constant that picks
     * which frame near that time is taken: the closest, the closest sync, the previous sync or the
     * next sync.
     */
    public static Bitmap getFrame(MediaMetadataRetriever mediaMetadataRetriever, long timeUs, int option, MediaMetadataRetriever.BitmapParams bitmapParams) {
        return mediaMetadataRetriever.getFrameAtTime(timeUs, option, bitmapParams);
    }

    public static int getImportance(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getImportance();
    }

    public static long getLastExitTimestamp(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getTimestamp();
    }

    public static int getOverrideNetworkType(TelephonyDisplayInfo telephonyDisplayInfo) {
        return telephonyDisplayInfo.getOverrideNetworkType();
    }

    /**
     * Returns the bytes the process last passed to setProcessStateSummary before it died, or null
     * if it set none.
     */
    public static byte[] getProcessStateSummary(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getProcessStateSummary();
    }

    /**
     * The frame is scaled to fit within width by height while keeping its aspect ratio, so one
     * side may come out smaller.
     */
    public static Bitmap getScaledFrame(MediaMetadataRetriever mediaMetadataRetriever, long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams bitmapParams) {
        return mediaMetadataRetriever.getScaledFrameAtTime(timeUs, option, width, height, bitmapParams);
    }

    /**
     * The three version getters differ only in the fixed identifier they pass to
     * SdkExtensions.getExtensionVersion, and each returns what the device reports for it.
     */
    public static int getSdkExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getSdkExtensionVersionLatest() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static Rect getWindowBounds(WindowMetrics windowMetrics) {
        return windowMetrics.getBounds();
    }

    public static AccessibilityNodeInfo.AccessibilityAction imeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }

    /**
     * quickReject returns true only when the path, after the current matrix is applied, lies
     * entirely outside the current clip. A false result does not mean anything will be visible.
     */
    public static boolean isPathRejected(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean isRectFRejected(Canvas canvas, RectF rectF) {
        return canvas.quickReject(rectF);
    }

    public static boolean isRectRejected(Canvas canvas, float f, float f2, float f3, float f4) {
        return canvas.quickReject(f, f2, f3, f4);
    }

    public static void setOutlineClipPath(Outline outline, Path path) {
        outline.setPath(path);
    }

    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }

    public static void setProcessStateSummary(ActivityManager activityManager, byte[] summary) {
        activityManager.setProcessStateSummary(summary);
    }

    public static WindowMetrics getCurrentWindowMetrics(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics();
    }

    public static AccessibilityNodeInfo.AccessibilityAction pressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    /**
     * Throws ClassCastException for any object that is not an ApplicationExitInfo; null passes
     * through.
     */
    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * A null package, pid 0 and limit 0 ask for the calling package's records across all its
     * processes, with no cap on the count.
     */
    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * The same query narrowed to one pid with a limit of 1, so the list holds at most the most
     * recent record.
     */
    public static List getHistoricalExitReasonsForProcess(ActivityManager activityManager, String packageName, int pid) {
        return activityManager.getHistoricalProcessExitReasons(packageName, pid, 1);
    }

    public static void getSuggestedMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }
}
