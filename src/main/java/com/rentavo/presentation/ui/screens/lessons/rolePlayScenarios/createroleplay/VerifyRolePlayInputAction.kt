/*
 * Sends the current title, description and prompt first to analytics as a started event, then to
 * the API for verification. It returns the result in the form HandleRolePlayVerificationAction
 * takes.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import unnamed.RolePlayStartedEvent
import unnamed.RolePlayVerification

class VerifyRolePlayInputAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend () -> Result<RolePlayVerification> {
    override suspend fun invoke(): Result<RolePlayVerification> {
        viewModel.analyticsTracker.trackEvent(
            RolePlayStartedEvent(
                viewModel.titleText.value,
                viewModel.descriptionText.value,
                viewModel.promptText.value
            ),
            null
        )

        // The three fields are read again here, so the request carries whatever values they hold
        // at this point.
        return viewModel.apiGateway.verifyRolePlayInput(
            title = viewModel.titleText.value,
            description = viewModel.descriptionText.value,
            prompt = viewModel.promptText.value
        )
    }
}
