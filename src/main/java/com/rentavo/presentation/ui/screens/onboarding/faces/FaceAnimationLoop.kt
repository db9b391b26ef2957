/*
 * Pulses the scale to 1.1, 0.97, then 1 over 1.2 seconds, shows the content, then launches faces 1
 * to 8, 1.2 seconds apart.
 */
package com.rentavo.presentation.ui.screens.onboarding.faces

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun OnboardingFacesViewModelImpl.runFaceAnimationLoop() {
    delay(50)
    scale.value = 1.1f
    delay(600)
    scale.value = 0.97f
    delay(600)
    scale.value = 1f
    visible.value = true

    (1 until 9).forEach { faceIndex ->
        viewModelScope.launch { launchFaceAnimation(faceIndex) }
        delay(1200)
    }
}
