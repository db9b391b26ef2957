/*
 * Wires launchSafely with loadSubscriptionState as setupSteps, onSubscriptionReceived as onSuccess
 * and onPrepareFailed as onFailure; this function itself does not suspend.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.rentavo.presentation.ui.core.launchSafely

internal fun OnboardingCraftingExperienceViewModelImpl.onFinishOnboardingSuccess() {
    launchSafely(
        onFailure = ::onPrepareFailed,
        onSuccess = ::onSubscriptionReceived,
        setupSteps = { loadSubscriptionState() },
    )
}
