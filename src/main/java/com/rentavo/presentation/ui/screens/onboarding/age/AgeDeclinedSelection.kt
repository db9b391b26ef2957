/*
 * Resets the age list after a decline by clearing all selections, then re-enabling selection.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class AgeDeclinedSelection(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        viewModel.clearSelections()
        viewModel.unblockSelection()
    }
}
