/*
 * Sets isPressed to true for as long as a press lasts and suspends until it is released; the
 * finally block resets the flag even if the gesture is cancelled.
 */
package com.rentavo.presentation.ui.screens.home.stories.general

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState

suspend fun pressWhileDragging(
    dragScope: PressGestureScope,
    isPressed: MutableState<Boolean>
) {
    try {
        isPressed.value = true
        dragScope.awaitRelease()
    } finally {
        isPressed.value = false
    }
}
