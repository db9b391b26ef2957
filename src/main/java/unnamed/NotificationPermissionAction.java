/*
 * Click handler for the notification settings screen that guards two toggles behind the
 * POST_NOTIFICATIONS runtime permission, which exists only from API 33. kind 0 toggles reminders
 * directly when allowed and otherwise launches the permission request. Any other kind builds the
 * marketing toggle and, on API 33 and above, passes it to CloseableUtil.requestPermission together
 * with the launcher.
 */
package unnamed;

import android.os.Build;

import com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionAction implements Function0 {
    public final byte kind;
    public final NotificationsFragment fragment;
    public final LauncherCallback launcher;

    public NotificationPermissionAction(NotificationsFragment notificationsFragment, LauncherCallback callback, byte kind) {
        this.kind = kind;
        this.fragment = notificationsFragment;
        this.launcher = callback;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        LauncherCallback launcherCallback = this.launcher;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (kind) {
            case 0:
                // Below API 33 there is no runtime check. On 33 and above, a result of 0 (the
                // value of PackageManager.PERMISSION_GRANTED) lets the toggle run at once.
                if (Build.VERSION.SDK_INT < 33 || Axis.checkSelfPermission(notificationsFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                    NotificationsController viewModel = notificationsFragment.viewModel;
                    viewModel.getClass();
                    ((com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsViewModel) viewModel).toggleReminders();
                } else {
                    // Without the permission, the toggle is not applied here; the launcher
                    // receives the permission name instead.
                    launcherCallback.onResult("android.permission.POST_NOTIFICATIONS");
                }
                return Unit.INSTANCE;
            default:
                com.rentavo.presentation.ui.screens.main.settings.notifications.ToggleMarketingNotificationsAction toggleMarketingNotificationsAction = new com.rentavo.presentation.ui.screens.main.settings.notifications.ToggleMarketingNotificationsAction(notificationsFragment);
                if (Build.VERSION.SDK_INT >= 33) {
                    CloseableUtil.requestPermission(notificationsFragment, launcherCallback, "android.permission.POST_NOTIFICATIONS", toggleMarketingNotificationsAction);
                } else {
                    // On releases before API 33, the marketing toggle runs immediately.
                    toggleMarketingNotificationsAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
