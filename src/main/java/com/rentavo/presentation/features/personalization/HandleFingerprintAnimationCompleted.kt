/*
 * Completes personalization once the fingerprint animation has finished playing.
 */
package com.rentavo.presentation.features.personalization

private suspend fun PersonalizationViewModel.handleFingerprintAnimationCompleted() {
    completePersonalization()
}
