/*
 * Dismisses a visible, enabled coachmark once its Lottie animation value equals exactly 1.0;
 * otherwise nothing changes.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState

suspend fun dismissCoachmark(visibleState: MutableState<Boolean>, isEnabled: Boolean, onDismiss: () -> Unit, coachmarkProgress: MutableFloatState, animationState: LottieAnimationState) {
    if ((animationState.value as Number).toFloat() == 1.0f) {
        if (visibleState.value && isEnabled) {
            // Hiding first means a repeated call finds it invisible and does not dismiss twice.
            visibleState.value = false;
            onDismiss.invoke();
            coachmarkProgress.floatValue = 0.0f
        }
    }
}
