/*
 * When the user confirms an under-age range, this hides the dialog, navigates to the
 * navOnboardingAgeRentavoUnavailableFragment destination, and then re-enables selection.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.app.R
import kotlinx.coroutines.flow.update
import unnamed.NavigateToDestination

class OnAgeConfirmedNavigate(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        viewModel._underAgeDialog.update { false to "" }
        viewModel.navigate(
            NavigateToDestination(R.id.navOnboardingAgeRentavoUnavailableFragment),
            null
        )
        viewModel.unblockSelection()
    }
}
