/*
 * Passes any failure from observing the notification config to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

internal class ObserveConfigErrorHandler(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
