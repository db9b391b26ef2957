/*
 * Tracks a CreateRolePlayEvent built from the view model's role, location and target language,
 * then asks the repository to create a role play.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import analytics.CreateRolePlayEvent
import roleplay.CreatedRolePlay

internal class CreateRolePlayViewModelImplStartRequest(
    private val viewModel: CreateRolePlayViewModelImpl,
) {
    suspend operator fun invoke(): Result<CreatedRolePlay> {
        // Tracking comes first, so the event is recorded even when creation fails.
        viewModel.analytics.track(
            CreateRolePlayEvent(
                viewModel.role.value,
                viewModel.location.value,
                viewModel.targetLanguage.value,
            ),
            null,
        )

        // Passes the same three fields, in the same order, and returns the repository's Result as
        // is.
        return viewModel.rolePlayRepository.createRolePlay(
            viewModel.role.value,
            viewModel.location.value,
            viewModel.targetLanguage.value,
        )
    }
}
