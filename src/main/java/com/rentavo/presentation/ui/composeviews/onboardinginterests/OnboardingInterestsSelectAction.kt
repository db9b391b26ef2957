/*
 * Returns a no-argument action that calls onSelect with the captured interest on every run.
 */
package com.rentavo.presentation.ui.composeviews.onboardinginterests

import model.OnboardingInterest

@Suppress("FunctionName")
fun OnboardingInterestsSelectAction(onSelect: (OnboardingInterest) -> Unit, interest: OnboardingInterest): () -> Unit = { onSelect(interest) }
