/*
 * Writes the chosen age into the stored onboarding info and saves its range to the app config. It
 * then loads the user's current subscription and returns it.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.data.gateway.LanguageGateway
import com.rentavo.domain.entities.enums.OnboardingAge
import unnamed.SubscriptionEntity

class SubmitUserAgeAction(private val viewModel: OnboardingAgeViewModel, private val age: OnboardingAge) {
    suspend operator fun invoke(): SubscriptionEntity {
        viewModel.onboardingUseCase.updateOnboardingInfo(SubmitUserAgeUpdateInfo(age)::invoke)
        (viewModel.appConfig as LanguageGateway).saveAgeRange(age.type)
        // SubmitUserAgeStatus puts this returned value into screen state.
        return viewModel.currentSubscriptionUseCase.getCurrentUserSubscription()
    }
}
