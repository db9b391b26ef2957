/*
 * Shows the animation only for the final message and hides it otherwise.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableState

suspend fun setAnimationVisible(visibleState: MutableState<Boolean>, isFinalMessage: Boolean) {
    visibleState.value = isFinalMessage
}
