/*
 * Fetches the translate button title for language code "en" through the view model.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class FetchEnglishTranslateBtnTitle(
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke() = viewModel.translateBtnUseCase.translateBtnTitle("en")
}
