/*
 * Shows the coachmark when enabled and its animation state carries a message index, and hides it
 * when disabled.
 */
package com.rentavo.presentation.features.chat.views

import unnamed.CoachmarkAnimState
import androidx.compose.runtime.MutableState

suspend fun syncCoachmarkVisible(coachmarkAnimState: CoachmarkAnimState?, isEnabled: Boolean, visibleState: MutableState<Boolean>) {
    var messageIndex: Int? = null;
    var animState = coachmarkAnimState;
    if (animState != null) {
        messageIndex = animState.messageIndex;
    }
    if ((messageIndex != null) && isEnabled) {
        visibleState.value = true;
    } else if (!isEnabled) {
        visibleState.value = false;
    }
}
