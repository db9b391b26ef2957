/*
 * Applies a fetched notification config to view model state. On failure it only shows the error
 * and stops. On success it sets the reminder time, updates the enabled flag and passes that flag
 * to the push-token provider.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import com.rentavo.presentation.ui.core.launchCatching
import model.NotificationConfig
import reminder.DefaultReminderTime

internal class ObserveConfigResultHandler(
    private val viewModel: NotificationsViewModelImpl
) {
    operator fun invoke(result: Result<NotificationConfig>) {
        val config = result.getOrElse { error ->
            viewModel.showError(error)
            return
        }
        // Reminder time is stored as "hour:minute"; fall back to the default when missing or malformed
        viewModel.selectedTime.value = runCatching {
            // A missing part or a non-numeric value throws, and runCatching turns that into null.
            // For example, "7:30" gives 7 to 30, while "7" falls back to the default.
            config.reminderTime?.split(':')?.let { it[0].toInt() to it[1].toInt() }
        }.getOrNull() ?: DefaultReminderTime.get()
        if (viewModel.remindersEnabled.value != config.enabled) {
            viewModel.remindersEnabled.value = config.enabled
        }
        // Errors from the provider go to showError through onError.
        viewModel.launchCatching(onError = viewModel::showError) {
            viewModel.fcmTokenProvider.setEnabled(config.enabled)
        }
    }
}
