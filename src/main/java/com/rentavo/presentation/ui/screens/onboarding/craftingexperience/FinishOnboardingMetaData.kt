package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

/**
 * Two separate actions, so a failed warm-up is only logged and never blocks subscription
 * resolution or navigation.
 */
internal fun OnboardingCraftingExperienceViewModel.finishOnboardingSideEffects() {
    // Warm up the paywall offerings; a failure here is only logged.
    launchSingleAction({ prepareMetaDataErrorHandler(it) }) {
        prepareMetaDataWarmUp()
    }
    // Resolve the subscription state; on failure go straight to the main screen.
    launchSingleAction(
        { prepareMetaDataNavigateOnError(it) },
        { prepareMetaDataSubscription(it) },
    ) {
        resolveOnboardingSubscription()
    }
}
