package com.rentavo.presentation.features.chat.views

import com.airbnb.lottie.compose.b
import unnamed.MutableState

suspend fun completeAnimation(animationState: b, visibleState: MutableState<Boolean>, onAnimationComplete: () -> Unit) {
    // Acts only at exactly 1.0, and hides before notifying.
    if ((animationState.value as Number).toFloat() == 1.0f) {
        visibleState.value = false;
        onAnimationComplete.invoke();
    }
}
