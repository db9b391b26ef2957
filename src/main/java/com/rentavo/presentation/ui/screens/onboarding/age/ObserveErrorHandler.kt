/*
 * Forwards the Throwable it receives alongside a ValueCollector to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import collecting.ValueCollector

private class ObserveErrorHandler(
    private val viewModel: OnboardingAgeViewModelImpl,
) {
    suspend operator fun invoke(
        collector: ValueCollector,
        error: Throwable,
    ) {
        viewModel.showError(error)
    }
}
