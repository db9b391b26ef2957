/*
 * Requests focus on the message input each time it becomes both wanted and ready, and logs the
 * outcome. distinctUntilChanged and then filter pass only emissions that switch to true, including
 * an initial true.
 */
package com.rentavo.presentation.features.chat.views.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.yield
import unnamed.Logger

internal suspend fun StandardChatScreenEffect(
    messageInputState: State<Boolean>,
    showInputBar: MutableState<Boolean>,
    isInputReady: MutableState<Boolean>,
    focusManager: FocusRequester,
) {
    // Example: the bar is shown but isInputReady is false, so false is emitted. When isInputReady
    // turns true, the value flips and one focus request runs.
    snapshotFlow { (showInputBar.value || messageInputState.value) && isInputReady.value }
        .distinctUntilChanged()
        .filter { it }
        .collectLatest {
            Logger.logger.log(
                "Requesting focus: show message input bar = ${showInputBar.value}, show message editor = ${messageInputState.value}, is input ready = ${isInputReady.value}",
            )
            // Waiting for a yield and the next frame lets composition settle first. collectLatest
            // cancels this wait if the condition turns true again.
            yield()
            withFrameNanos { }
            // Any exception from requestFocus is caught and logged, so it does not end the
            // collection.
            runCatching { focusManager.requestFocus() }
                .onSuccess { Logger.logger.log("Focus requested successfully") }
                .onFailure { Logger.logger.error(it, "Focus request failed") }
        }
}
