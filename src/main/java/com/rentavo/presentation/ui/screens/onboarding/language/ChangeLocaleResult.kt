/*
 * Completes a locale change by calling finishLocaleChange on the view model.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

internal suspend fun OnboardingLanguageViewModelImpl.handleLocaleResult(result: Result<Unit>) {
    finishLocaleChange()
}
