/*
 * Hides the under-age dialog by setting its visible flag to false and its message to empty.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import kotlinx.coroutines.flow.update

class AgeDeclinedStatus(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        viewModel._underAgeDialog.update { false to "" }
    }
}
