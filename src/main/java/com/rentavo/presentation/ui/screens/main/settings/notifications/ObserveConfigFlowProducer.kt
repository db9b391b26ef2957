/*
 * Fetches interest data through the view model's settingsUseCase with false, and turns a
 * successful but null payload into a failed Result.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import unnamed.InterestsData

internal class ObserveConfigFlowProducer(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke(): Result<InterestsData> =
        viewModel.settingsUseCase(false).mapCatching { checkNotNull(it) }
}
