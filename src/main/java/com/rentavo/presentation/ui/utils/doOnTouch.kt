/*
 * Waits for a pointer down, consumed or not, consumes it and runs whatever callback onTouch holds
 * at that moment.
 */
package com.rentavo.presentation.ui.utils

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private suspend fun AwaitPointerEventScope.actionTouch(onTouch: MutableState<() -> Unit>) {
    awaitFirstDown(requireUnconsumed = false).consume()
    onTouch.value.invoke()
}
