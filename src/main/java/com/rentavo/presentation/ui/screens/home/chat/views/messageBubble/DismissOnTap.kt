/*
 * Waits for a press, even one already consumed, consumes it only when its pressed state changed,
 * then runs the action.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private suspend fun AwaitPointerEventScope.dismissOnTap(action: Function0<Unit>) {
    val down = awaitFirstDown(requireUnconsumed = false)
    if (down.pressed != down.previousPressed) {
        down.consume()
    }
    action()
}
