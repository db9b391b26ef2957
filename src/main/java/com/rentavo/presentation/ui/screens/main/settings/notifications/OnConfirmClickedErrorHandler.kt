/*
 * Passes any failure from confirming the reminder time to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

internal class OnConfirmClickedErrorHandler(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
