/*
 * Static helpers that each forward one call to the Android platform object passed in and return
 * its result unchanged. They cover accessibility node state (expanded, checked, required,
 * supplemental description), whether promoted notifications may be posted, and clearing a
 * builder's short critical text. The class holds no state, so calls need no order.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityHelper {
    public static int getExpandedState(AccessibilityNodeInfo info) {
        return info.getExpandedState();
    }

    /**
     * Returns the platform's int checked state as is, not a boolean, so values beyond checked and
     * unchecked pass through.
     */
    public static int getChecked(AccessibilityNodeInfo info) {
        return info.getChecked();
    }

    /**
     * The int is handed straight to the platform, so its meaning follows the platform's constants.
     */
    public static void setExpandedState(AccessibilityNodeInfo info, int i) {
        info.setExpandedState(i);
    }

    public static void setChecked(AccessibilityNodeInfo info, int i) {
        info.setChecked(i);
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo info) {
        return info.isFieldRequired();
    }

    public static void setFieldRequired(AccessibilityNodeInfo info, boolean z) {
        info.setFieldRequired(z);
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    public static void setSupplementalDescription(AccessibilityNodeInfo info, String str) {
        info.setSupplementalDescription(str);
    }

    public static boolean canPostPromoted(NotificationManager notificationManager) {
        return notificationManager.canPostPromotedNotifications();
    }

    /**
     * Passing null clears any short critical text set on the builder earlier.
     */
    public static void clearShortCriticalText(Notification.Builder builder) {
        builder.setShortCriticalText(null);
    }
}
