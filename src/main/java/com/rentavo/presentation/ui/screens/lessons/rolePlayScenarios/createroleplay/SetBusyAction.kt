/*
 * Marks the view model busy. It runs as the chat launch's onStart step.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

class SetBusyAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setBusy()
    }
}
