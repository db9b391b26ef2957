/*
 * Loads the notification config through the view model's use case without forcing a refresh and
 * returns the Result unchanged.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import model.NotificationConfig

internal class ObserveConfigFetcher(
    private val viewModel: NotificationsViewModelImpl
) {
    suspend operator fun invoke(): Result<NotificationConfig> =
        viewModel.getLearningOptionsUseCase.execute(forceRefresh = false)
}
