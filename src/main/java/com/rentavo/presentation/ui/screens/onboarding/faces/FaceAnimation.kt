package com.rentavo.presentation.ui.screens.onboarding.faces

import kotlinx.coroutines.delay

internal suspend fun OnboardingFacesViewModelImpl.launchFaceAnimation(faceIndex: Int) {
    faceScale(faceIndex).value = 1f
    // Moves the face up by a fraction of the screen height
    facePosition(faceIndex).value =
        facePosition(faceIndex).value.let { offset -> offset.copy(y = offset.y - (screenSize.height / 2.75).toInt()) }
    // Each face holds for 3 s, so with 1.2 s starts up to three faces show at once.
    delay(3_000)
    faceAlpha(faceIndex).value = 0f
}
