/*
 * Picks a language code, fetches the translate button title in that language, and returns the code
 * and the title as a pair.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class FetchTranslation(
    private val useDeviceLanguage: Boolean,
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke(): Pair<String, String> {
        val userNativeLanguageCode =
            if (useDeviceLanguage) {
                // A null native language code falls back to "en"; with useDeviceLanguage false the
                // device language is never read.
                viewModel.appLanguage.userNativeLanguageCode() ?: "en"
            } else {
                "en"
            }

        val translation =
            viewModel.translateBtnUseCase.translateBtnTitle(userNativeLanguageCode)

        return userNativeLanguageCode to translation
    }
}
