/*
 * Reports the current value of isVisible to onVisibleState, wrapped in a VisibilityChanged event.
 */
package com.rentavo.presentation.features.chat.views.chat

import androidx.compose.runtime.MutableState
import unnamed.VisibilityChanged

internal fun StandardChatScreenVisibleEffect(
    onVisibleState: (VisibilityChanged) -> Unit,
    isVisible: MutableState<Boolean>,
) {
    val value = isVisible.value
    val setChatState = VisibilityChanged(value)
    onVisibleState(setChatState)
}
