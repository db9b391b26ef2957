package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Handles the effect that turns the overlay on once the count is positive.
internal class AnimationViewVisibilityUpdate(
    private val countState: State<Int>,
    private val visibleState: MutableState<Boolean>,
) {
    fun update() {
        // This only ever sets true; a zero or negative count leaves visibility as it was.
        if (countState.value > 0) {
            visibleState.value = true
        }
    }
}
