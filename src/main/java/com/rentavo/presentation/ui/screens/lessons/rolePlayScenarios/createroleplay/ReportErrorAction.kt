/*
 * Shows a throwable through the view model's error display. It serves as the chat launch's onError
 * step.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

class ReportErrorAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        viewModel.showError(e)
    }
}
