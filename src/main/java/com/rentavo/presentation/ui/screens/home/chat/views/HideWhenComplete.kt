/*
 * Clears the completed flag once the Lottie progress reaches exactly 1f.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState

fun hideWhenComplete(
    lottieProgress: LottieAnimationState,
    completedState: MutableState<Boolean>,
) {
    // Any value below 1f leaves the flag unchanged.
    if (lottieProgress.value == 1f) {
        completedState.value = false
    }
}
