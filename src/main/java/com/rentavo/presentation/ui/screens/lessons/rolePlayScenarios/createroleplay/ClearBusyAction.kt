/*
 * Clears the view model's busy state. HandleRolePlayVerificationAction runs it as the chat
 * launch's onFinish step.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

class ClearBusyAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.clearBusy()
    }
}
