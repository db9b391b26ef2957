/*
 * Applies a fetched notification config result to the view model: on success it stores the data
 * and runs reminderScheduler with the push setting, and on failure it reports the error through
 * showErrorMessage.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import com.rentavo.presentation.ui.core.launchSingleAction
import unnamed.InterestsData

internal class ObserveConfigResultCollector(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke(result: Result<InterestsData>) {
        result.fold(
            onSuccess = { data ->
                viewModel.updateNotificationsData(data)
                val enabled = data.pushNotificationsEnabled
                viewModel.launchSingleAction(
                    action = {
                        viewModel.reminderScheduler(enabled)
                    },
                    onError = { e -> viewModel.showError(e) },
                )
            },
            onFailure = { e ->
                viewModel.showErrorMessage("", e, false)
            }
        )
    }
}
