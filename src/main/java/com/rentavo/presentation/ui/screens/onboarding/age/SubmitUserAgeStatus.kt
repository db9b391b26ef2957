/*
 * Success step of age submission, which copies the current screen state with the returned
 * subscription and keeps its other fields.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import kotlinx.coroutines.flow.update
import unnamed.SubscriptionEntity

class SubmitUserAgeStatus(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(result: SubscriptionEntity) {
        viewModel._screenState.update { it.copy(subscription = result) }
    }
}
