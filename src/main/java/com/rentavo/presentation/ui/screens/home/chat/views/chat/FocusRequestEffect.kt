/*
 * Requests focus for the chat input after yielding and waiting one frame, logging the state before
 * and the result after.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.yield
import unnamed.AppLogger

internal suspend fun requestFocusEffect(
    showInputUiState: MutableState<Boolean>,
    inputReadyState: MutableState<Boolean>,
    focusRequester: FocusRequester,
) {
    AppLogger.instance.debug("Requesting focus: showInputUI=" + ChatTranslateViewModel.isInputUiShown(showInputUiState) + ", inputReady=" + inputReadyState.value)
    // Wait for one yield and one frame before requesting focus
    yield()

    // The empty callback matters only because it suspends until the next frame.
    withFrameNanos { }

    // Any exception from requestFocus is caught and logged, so it never reaches the caller.
    runCatching { focusRequester.requestFocus() }
        .onSuccess { AppLogger.instance.debug("Focus requested successfully") }
        .onFailure { AppLogger.instance.error(it, "Focus request failed") }
}
