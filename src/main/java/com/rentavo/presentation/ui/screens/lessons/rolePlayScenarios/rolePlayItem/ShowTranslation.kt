/*
 * Applies a pair of language code and button title to the view model, setting the right-to-left
 * flag, the button title, and the scenario name and description in English or native text.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class ShowTranslation(
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke(result: Pair<String, String>) {
        val (userNativeLanguageCode, translateBtnTitle) = result

        // Only "ar" or "he", in any letter case, gives true; for example "AR" gives true and "en"
        // gives false.
        viewModel.isRtlLanguage.value =
            userNativeLanguageCode != "en" &&
            setOf("ar", "he").contains(userNativeLanguageCode.lowercase())

        viewModel.translateBtnTitle.value = translateBtnTitle

        val isEnglish = userNativeLanguageCode == "en"

        viewModel.scenarioName.value = if (isEnglish) viewModel.scenarioItem.value.title.english else viewModel.scenarioItem.value.title.native
        viewModel.scenarioDescription.value =
            if (isEnglish) viewModel.scenarioItem.value.scenarioDescription.english else viewModel.scenarioItem.value.scenarioDescription.native
    }
}
