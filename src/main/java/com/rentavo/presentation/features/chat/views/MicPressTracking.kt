/*
 * Pointer-input loop for a press-and-hold control. Each gesture calls onPress on the first down.
 * It calls onRelease once the pointers lift, whether that happens before or after the long-press
 * timeout. It calls onCancel as the gesture ends, whatever the outcome.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.micPressTracking(
    onPress: () -> Unit,
    onRelease: () -> Unit,
    onCancel: () -> Unit
) {
    awaitEachGesture {
        // requireUnconsumed = false lets a down already consumed by another handler still start
        // tracking.
        awaitFirstDown(requireUnconsumed = false)

        onPress()

        try {
            val released = try {
                // A null from a cancellation leaves released false; the timeout throws.
                withTimeout(viewConfiguration.longPressTimeoutMillis) {
                    waitForUpOrCancellation(PointerEventPass.Main)
                } != null
            } catch (e: PointerEventTimeoutCancellationException) {
                // Held past the timeout: wait until every pointer is lifted
                do {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    val allUp = event.changes.none { it.pressed }
                } while (!allUp)
                // A long hold that ends with every pointer lifted still counts as a release.
                true
            }
            if (released) {
                onRelease()
            }
        } finally {
            // Runs after onRelease too, and also when the gesture coroutine is cancelled or
            // throws.
            onCancel()
        }
    }
}
