/*
 * Flips the reminders flag, then registers or unregisters the device's FCM token with the gateway
 * to match the new value. When enabling below API 33 with app notifications turned off, it also
 * raises the dialog flag.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import android.os.Build
import com.rentavo.presentation.notification.utils.NotificationUtils

internal class ToggleRemindersWorker(
    private val viewModel: NotificationsViewModelImpl
) {
    suspend operator fun invoke() {
        val newValue = !viewModel.remindersEnabled.value
        if (viewModel.remindersEnabled.value != newValue) {
            viewModel.remindersEnabled.value = newValue
        }
        // The token is fetched before branching because both registering and unregistering need
        // it.
        val fcmToken = NotificationUtils.getFcmToken()
        if (newValue) {
            viewModel.gateway.registerToken(fcmToken)
            // Below API 33, prompt the user when notifications are disabled for the app
            if (Build.VERSION.SDK_INT < 33 && !NotificationUtils.areNotificationsEnabled(viewModel.context)) {
                viewModel.showEnableNotificationsDialog.value = true
            }
        } else {
            viewModel.gateway.unregisterToken(fcmToken)
        }
    }
}
