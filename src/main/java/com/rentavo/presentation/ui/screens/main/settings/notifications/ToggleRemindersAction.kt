/*
 * Flips remindersEnabled, logs the new value to analytics, then sends the new status through
 * userGateway with a token fetched from fcmTokenProvider. Turning reminders on below API 33 while
 * system notifications are off also sets isSaving.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import android.os.Build
import com.rentavo.presentation.notification.fetchToken
import unnamed.NotificationUtils
import unnamed.RemindersNotificationsToggleEvent

internal class ToggleRemindersAction(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke() {
        val currentState = viewModel.remindersEnabled.value
        val newState = !currentState
        viewModel.remindersEnabled.value = newState
        viewModel.analytics.trackEvent(RemindersNotificationsToggleEvent(newState), null)
        // The branch follows the old state and sends its opposite, so true sends false; only the
        // enabling branch checks system notification settings.
        if (currentState) {
            viewModel.userGateway.updateNotificationStatus(viewModel.fcmTokenProvider.fetchToken(), false)
        } else {
            viewModel.userGateway.updateNotificationStatus(viewModel.fcmTokenProvider.fetchToken(), true)
            // Below API 33, flag the case where system notifications are turned off
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!NotificationUtils.areNotificationsEnabled(viewModel.context)) {
                    viewModel.isSaving.value = true
                }
            }
        }
    }
}
