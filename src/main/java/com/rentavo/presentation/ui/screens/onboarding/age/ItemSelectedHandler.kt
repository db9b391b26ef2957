/*
 * Reacts to a tapped age row while minors must be restricted: for Under12 and Age1215 it opens the
 * under-age dialog with a question and logs an analytics event.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.domain.entities.enums.OnboardingAge

import com.rentavo.app.R
import kotlinx.coroutines.flow.update
import unnamed.AgeConfirmationPopup

class ItemSelectedHandler(private val viewModel: OnboardingAgeViewModel, private val age: OnboardingAge) {
    suspend operator fun invoke(scope: Any?) {
        // With enforcement off this does nothing, and SelectionStartedHandler submits the age
        // instead.
        if (!viewModel.shouldEnforceAgeRestrictionForMinors()) return
        val messageResId = when (age) {
            OnboardingAge.Under12 -> R.string.str_are_u_under_12
            OnboardingAge.Age1215 -> R.string.str_are_u_between_12_15

            OnboardingAge.Age1624, OnboardingAge.Age2534, OnboardingAge.Age3544,
            OnboardingAge.Age4554, OnboardingAge.Age5564, OnboardingAge.Age65OrOlder -> null
        } ?: return
        val resolvedMessage = viewModel.context.getString(messageResId)
        viewModel._underAgeDialog.update { true to resolvedMessage }
        viewModel.analytics.track(AgeConfirmationPopup, null)
    }
}
