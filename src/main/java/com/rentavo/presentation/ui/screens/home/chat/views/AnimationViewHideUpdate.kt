package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState

// Handles the effect that turns the overlay off when the Lottie
// progress reaches the end.
internal class AnimationViewHideUpdate(
    private val progressState: LottieAnimationState,
    private val visibleState: MutableState<Boolean>,
) {
    fun update() {
        // Exact float equality, so only precisely 1f hides; this never sets the overlay back on.
        if (progressState.value == 1f) {
            visibleState.value = false
        }
    }
}
