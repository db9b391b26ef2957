/*
 * Ends a random selection by clearing the busy state and then hiding the dropdown.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

class FinishRandomSelectionAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.clearBusy()
        viewModel.showDropdown.value = false
    }
}
