/*
 * Saves the chosen reminder time: it clears lastReminderTime and the loading flag, then sends the
 * current hour and minute to userGateway.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

internal class OnConfirmClickedSaver(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.lastReminderTime = null
        viewModel.isLoading.value = false
        val (hour, minute) = viewModel.reminderTime.value
        viewModel.userGateway.updatePracticeTime(hour, minute, 2)
    }
}
