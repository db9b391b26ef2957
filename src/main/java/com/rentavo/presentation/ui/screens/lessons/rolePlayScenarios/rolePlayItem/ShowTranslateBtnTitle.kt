package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class ShowTranslateBtnTitle(
    private val viewModel: RolePlayItemViewModel,
) {
    /**
     * Writes the given string into scenarioPrompt, replacing any earlier value.
     */
    suspend operator fun invoke(it: String) {
        viewModel.scenarioPrompt.value = it
    }
}
