package com.rentavo.presentation.features.chat.views

import com.rentavo.chat.model.ChatCoachmarkType
import androidx.compose.runtime.MutableFloatState

/**
 * Every other case, including a visible coachmark with a null type, sets progress to zero.
 */
suspend fun animateCoachmarkProgress(progress: MutableFloatState, coachmarkType: ChatCoachmarkType?, coachmarkVisible: Boolean) {
    // Full progress only while a coachmark type is set and it is visible
    var progressValue = if (coachmarkType != null && coachmarkVisible) 1.0f else 0.0f;
    progress.floatValue = progressValue
}
