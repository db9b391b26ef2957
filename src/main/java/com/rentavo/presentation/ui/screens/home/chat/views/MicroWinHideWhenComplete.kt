/*
 * Ends a Lottie animation's display only when its value is exactly 1f, hiding it before calling
 * onComplete.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState

import com.airbnb.lottie.compose.LottieAnimationState

internal fun hideWhenComplete(
    animationState: LottieAnimationState,
    visible: MutableState<Boolean>,
    onComplete: () -> Unit,
) {
    if (animationState.value == 1f) {
        visible.value = false
        onComplete()
    }
}
