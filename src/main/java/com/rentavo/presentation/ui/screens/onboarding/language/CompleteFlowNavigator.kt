/*
 * Asks the onboarding navigator which direction follows the NATIVE_LANGUAGE step, then navigates
 * there with a null second argument.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import com.rentavo.domain.OnboardingStep

internal fun CompleteFlowNavigator(viewModel: OnboardingLanguageViewModel): suspend () -> Unit = {
    val direction = viewModel.onboardingNavigator.resolveNextNavDirection(
        OnboardingStep.NATIVE_LANGUAGE
    )
    viewModel.navigate(direction, null)
}
