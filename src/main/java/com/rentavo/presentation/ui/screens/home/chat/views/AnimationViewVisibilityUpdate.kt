package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import L.l0_2

// Handles the effect that turns the overlay on once the count is positive.
internal class AnimationViewVisibilityUpdate(
    private val countState: l0_2<Int>,
    private val visibleState: MutableState<Boolean>,
) {
    fun update() {
        // This only ever sets true; a zero or negative count leaves visibility as it was.
        if (countState.value > 0) {
            visibleState.value = true
        }
    }
}
