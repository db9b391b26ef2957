package com.rentavo.presentation.ui.screens.home.chat.views

import L.I_2
import L.l0_2

// Handles the effect that turns the overlay on once the count is positive.
internal class AnimationViewVisibilityUpdate(
    private val countState: l0_2<Int>,
    private val visibleState: I_2<Boolean>,
) {
    fun update() {
        // This only ever sets true; a zero or negative count leaves visibility as it was.
        if (countState.value > 0) {
            visibleState.value = true
        }
    }
}
