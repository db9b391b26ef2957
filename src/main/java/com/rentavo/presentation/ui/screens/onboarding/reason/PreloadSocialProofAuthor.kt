/*
 * Fetches the social-proof authors and preloads their image. A preload failure is caught by
 * runSuspendCatching, but a failure while fetching the authors still propagates.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import com.rentavo.presentation.ui.screens.onboarding.greatchoice.SocialProofAuthors

internal suspend fun OnboardingReasonViewModel.preloadSocialProofAuthor() {
    val authors: SocialProofAuthors = useCase.wrapper()
    runSuspendCatching {
        imagePreloader.preloadImage(image = authors.imageUrl, false)
    }
}
