package com.rentavo.presentation.ui.screens.home.chat.views

import com.airbnb.lottie.compose.b_2

// Supplies the current Lottie progress value.
internal class AnimationViewProgressReader(
    private val progressState: b_2,
) : Function0<Float> {
    /**
     * Reads the state at each call rather than once at construction, so it tracks updates.
     */
    override fun invoke(): Float = progressState.value
}
