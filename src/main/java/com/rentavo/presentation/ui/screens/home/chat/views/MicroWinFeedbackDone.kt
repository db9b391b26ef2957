package com.rentavo.presentation.ui.screens.home.chat.views

import X.K_2

import da.ChatMessageFeedback

internal fun markFeedbackDone(
    response: ChatMessageFeedback?,
    done: K_2<Boolean>,
) {
    // A null response or null a leaves done unchanged; it is never reset here.
    if (response?.a != null) {
        done.value = true
    }
}
