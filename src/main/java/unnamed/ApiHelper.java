/*
 * Gathers thin static pass-throughs to Android framework methods for notifications, velocity
 * tracking, view configuration, accessibility and text, so callers reach them through one class.
 * Each method except getTextRangeForRect forwards its arguments unchanged and returns the
 * framework result. getTextRangeForRect picks a segment finder from the granularity and asks the
 * layout held by a LayoutHolder for the character range that a rectangle covers.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class ApiHelper {
    public static boolean canUseFullScreenIntent(NotificationManager notificationManager) {
        return notificationManager.canUseFullScreenIntent();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * Writes the window-relative bounds into the rect the caller passes in instead of returning a
     * new one.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * Granularity 1 segments by word, using a WordSegmentFinder over a PendingState of the text
     * and its TextLayout; any other value segments by grapheme cluster, using the holder's
     * TextPaint. The result is what the platform Layout.getRangeForRect returns: a start and end
     * character offset, or null when no segment matches the rectangle under the given inclusion
     * strategy.
     */
    public static int[] getTextRangeForRect(LayoutHolder bidiFormatterCompat, RectF rectF, int granularity, InclusionStrategy textAnimator) {
        SegmentFinder segmentFinder;
        if (granularity == 1) {
            CharSequence text = bidiFormatterCompat.layout.getText();
            TextLayout textLayout = bidiFormatterCompat.textLayout();
            PendingState pendingState = new PendingState(text, textLayout);
            segmentFinder = new WordSegmentFinder(pendingState);
        } else {
            CharSequence text = bidiFormatterCompat.layout.getText();
            TextPaint textPaint = bidiFormatterCompat.textPaint;
            segmentFinder = new GraphemeClusterSegmentFinder(text, textPaint);
        }

        // textAnimator is wrapped in an InclusionStrategyAdapter before it is passed to the
        // platform call.
        return bidiFormatterCompat.layout.getRangeForRect(rectF, segmentFinder, new InclusionStrategyAdapter(textAnimator));
    }

    /**
     * These limits depend on the input device, axis and source, not only on the display.
     */
    public static int getScaledMaximumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getScaledMinimumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setEventDataSensitive(AccessibilityEvent accessibilityEvent, boolean sensitive) {
        accessibilityEvent.setAccessibilityDataSensitive(sensitive);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean sensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(sensitive);
    }

    /**
     * unit is a TypedValue dimension unit that says how lineHeight is read.
     */
    public static void setLineHeight(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }
}
