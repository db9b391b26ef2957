/*
 * Sets visibleState to true when a coachmark action exists; null leaves the current value
 * untouched.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import chat.ChatMessageAction

internal fun CoachmarkVisibilityEffect(
    coachmark: ChatMessageAction?,
    visibleState: MutableState<Boolean>,
) {
    if (coachmark != null) {
        visibleState.value = true
    }
}
