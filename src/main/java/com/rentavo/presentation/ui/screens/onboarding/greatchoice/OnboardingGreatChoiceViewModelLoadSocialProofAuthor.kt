package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import unnamed.SocialProofAuthorsLoaded

/**
 * Loads the stored social proof author, falling back to [SocialProofAuthors.ELEONORA].
 */
suspend fun OnboardingGreatChoiceViewModel.loadSocialProofAuthor(): Unit {
    // The event is tracked before the read, so it is sent even if the read fails.
    analytics.trackEvent(SocialProofAuthorsLoaded, null)
    // An unknown or missing stored name falls back to ELEONORA, so this never sets a null author.
    val state = SocialProofAuthors.fromName(appDataStore.getSocialProofAuthorName())
        ?: SocialProofAuthors.ELEONORA
    mutableUiState.value = state
}
