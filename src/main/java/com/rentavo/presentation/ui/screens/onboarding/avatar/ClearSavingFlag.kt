/*
 * Resets the view model's saving flag by setting it to false.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

internal fun OnboardingAvatarViewModelImpl.clearSavingFlag() {
    _isSaving.set(false)
}
