package com.rentavo.presentation.ui.screens.main.settings.language

/**
 * Does nothing while no language is selected. Otherwise navigates back and refreshes the cached app text,
 * showing an error message if that fails.
 */
internal class NativeLanguageViewModelBackAction(private val viewModel: NativeLanguageViewModel) {
    suspend operator fun invoke() {
        // Without a selection the screen stays open and no app text is fetched.
        if (viewModel.nativeLanguageState.value.selection == null) return
        viewModel.navigateBack(null)

        // Runs after navigating back; a failure is shown rather than thrown.
        viewModel.metaGateway.fetchAndCacheAppText()
            .exceptionOrNull()
            ?.let {
                viewModel.showErrorMessage("", it, false)
            }
    }
}
