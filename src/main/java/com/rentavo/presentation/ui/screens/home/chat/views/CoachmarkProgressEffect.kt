/*
 * Sets progressAnim to 1f whenever a coachmark type is present; a null type leaves it unchanged.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableFloatState
import com.rentavo.chat.model.ChatCoachmarkType

internal fun CoachmarkProgressEffect(
    type: ChatCoachmarkType?,
    progressAnim: MutableFloatState,
) {
    if (type != null) {
        progressAnim.floatValue = 1f
    }
}
