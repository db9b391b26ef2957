/*
 * Marks feedback done when the response and its a are non-null; otherwise the flag is left as it
 * was.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState

import da.ChatMessageFeedback

internal fun markFeedbackDone(
    response: ChatMessageFeedback?,
    done: MutableState<Boolean>,
) {
    if (response?.a != null) {
        done.value = true
    }
}
