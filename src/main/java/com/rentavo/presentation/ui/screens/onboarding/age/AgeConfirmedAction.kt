/*
 * Confirms the age picked in the list: it finds the selected row, saves its age range to the app
 * config and writes the range into the stored onboarding info.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.data.gateway.LanguageGateway
import com.rentavo.domain.entities.enums.OnboardingAge
import unnamed.SelectableOnboardingItem

class AgeConfirmedAction(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        // Throws IllegalStateException if no selectable row is selected; if several are, find
        // takes the first.
        val selectedAge = viewModel.items.filterIsInstance<SelectableOnboardingItem<OnboardingAge>>()
            .find { it.selected.value }?.getValue()
            ?: error("Age confirmation without selected row")
        (viewModel.appConfig as LanguageGateway).saveAgeRange(selectedAge.type)
        viewModel.onboardingUseCase.updateOnboardingInfo(AgeConfirmedUpdateInfo(selectedAge)::invoke)
    }
}
