package com.rentavo.presentation.features.chat.views

import unnamed.MutableState

suspend fun setAnimationVisible(visibleState: MutableState<Boolean>, isFinalMessage: Boolean) {
    // Visible only for the final message, otherwise hidden.
    visibleState.value = isFinalMessage
}
