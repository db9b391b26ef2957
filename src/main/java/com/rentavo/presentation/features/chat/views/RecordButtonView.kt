/*
 * Calls onStart when a press begins, then onRelease through finally whether the press ends by
 * release, cancellation or an aborted coroutine.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.foundation.gestures.PressGestureScope

private suspend fun PressGestureScope.trackPress(onStart: () -> Unit, onRelease: () -> Unit) {
    onStart()
    try {
        tryAwaitRelease()
    } finally {
        onRelease()
    }
}
