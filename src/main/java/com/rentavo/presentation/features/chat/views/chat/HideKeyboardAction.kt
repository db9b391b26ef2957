/*
 * Wraps hideKeyboard in a no-argument lambda that captures the input, focus and visibility state,
 * so a click handler can hide the keyboard later.
 */
package com.rentavo.presentation.features.chat.views.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import unnamed.HideMessageEditor

internal fun hideKeyboardAction(
    messageInputState: State<Boolean>,
    focusManager: FocusManager,
    onHideMessageEditor: (HideMessageEditor) -> Unit,
    showInputBar: MutableState<Boolean>,
    isKeyboardVisible: MutableState<Boolean>,
): () -> Unit = {
    hideKeyboard(messageInputState, focusManager, onHideMessageEditor, showInputBar, isKeyboardVisible)
}
