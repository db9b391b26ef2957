/*
 * Passes any failure from toggling reminders to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

internal class ToggleRemindersErrorHandler(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
