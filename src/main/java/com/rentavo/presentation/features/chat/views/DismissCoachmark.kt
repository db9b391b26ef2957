package com.rentavo.presentation.features.chat.views

import com.airbnb.lottie.compose.b
import unnamed.AlphaAnimatable
import unnamed.MutableState

suspend fun dismissCoachmark(visibleState: MutableState<Boolean>, isEnabled: Boolean, onDismiss: () -> Unit, coachmarkProgress: AlphaAnimatable, animationState: b) {
    // Only at full completion while shown and enabled: hide, notify, then reset progress to zero.
    if ((animationState.value as Number).toFloat() == 1.0f) {
        if (visibleState.value && isEnabled) {
            visibleState.value = false;
            onDismiss.invoke();
            coachmarkProgress.setFloatValue(0.0f);
        }
    }
}
