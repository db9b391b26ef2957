/*
 * Returns the Lottie state's value on every call, so callers get the current progress rather than
 * an earlier copy.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import com.airbnb.lottie.compose.LottieAnimationState

// Supplies the current Lottie progress value.
internal class AnimationViewProgressReader(
    private val progressState: LottieAnimationState,
) : Function0<Float> {
    override fun invoke(): Float = progressState.value
}
