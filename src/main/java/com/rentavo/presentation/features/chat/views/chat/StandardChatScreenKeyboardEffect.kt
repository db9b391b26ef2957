/*
 * Keeps the chat input UI in step with the system keyboard. When the keyboard is hidden from
 * outside, it closes the input bar and, while editing, the message editor. It does nothing while
 * showWhatsAppEditor is set.
 */
package com.rentavo.presentation.features.chat.views.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import unnamed.HideMessageEditor
import unnamed.Logger

internal fun StandardChatScreenKeyboardEffect(
    messageInputState: State<Boolean>,
    focusManager: FocusManager,
    onHideMessageEditor: (HideMessageEditor) -> Unit,
    showWhatsAppEditor: MutableState<Boolean>,
    isKeyboardVisible: MutableState<Boolean>,
    showInputBar: MutableState<Boolean>,
    prevWhatsAppEditor: MutableState<Boolean>,
) {
    if (showWhatsAppEditor.value) return

    val imeVisible = isKeyboardVisible.value
    if (!imeVisible && showInputBar.value) {
        Logger.logger.log("System keyboard was dismissed externally. Hiding our input UI.")
        hideKeyboard(
            messageInputState,
            focusManager,
            onHideMessageEditor,
            showInputBar,
            prevWhatsAppEditor,
        )
    }

    // This check is independent of the first one. A keyboard hidden while both showInputBar and
    // messageInputState are true both hides the bar and sends HideMessageEditor.
    if (!isKeyboardVisible.value && messageInputState.value) {
        Logger.logger.log("System keyboard dismissed during edit. Hiding editor.")
        onHideMessageEditor(HideMessageEditor)
    }
}
