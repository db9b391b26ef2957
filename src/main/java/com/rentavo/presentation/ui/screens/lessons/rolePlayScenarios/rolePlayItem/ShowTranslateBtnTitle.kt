package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class ShowTranslateBtnTitle(
    private val viewModel: RolePlayItemViewModel,
) {
    /**
     * Writes the given string into translateBtnTitle, replacing any earlier value.
     */
    suspend operator fun invoke(it: String) {
        viewModel.translateBtnTitle.value = it
    }
}
