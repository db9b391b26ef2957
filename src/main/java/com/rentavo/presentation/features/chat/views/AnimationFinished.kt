/*
 * Hides the view and runs the completion callback once the Lottie animation value equals exactly
 * 1.0; below that, nothing changes.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState

suspend fun completeAnimation(animationState: LottieAnimationState, visibleState: MutableState<Boolean>, onAnimationComplete: () -> Unit) {
    if ((animationState.value as Number).toFloat() == 1.0f) {
        visibleState.value = false;
        onAnimationComplete.invoke();
    }
}
