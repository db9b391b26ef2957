package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AudioPath
import unnamed.EditorIdle
import unnamed.EditorState
import unnamed.EditorTyping
import unnamed.MessageEditor

/**
 * The menu of a long-pressed message and its editor, as the chat screen shows them; null while
 * closed. [editor] is typing while a message is edited (the capture policy holds capture off then).
 */
class MessageMenu {
    private val state = MutableStateFlow<MessageMenuState?>(null)
    val stateView: StateFlow<MessageMenuState?> = state.asStateFlow()
    private val editorState = MutableStateFlow<EditorState>(EditorIdle)
    val editor: MessageEditor = object : MessageEditor {
        override val state: StateFlow<EditorState> = editorState.asStateFlow()
    }

    fun show(menu: MessageMenuState) {
        state.value = menu
        editorState.value = if (menu is MessageEditorOpen) EditorTyping() else EditorIdle
    }

    fun dismiss() {
        state.value = null
        editorState.value = EditorIdle
    }
}

sealed interface MessageMenuState

/** The menu is open on the student's message at [messageId], shown at [anchor]. */
data class MessageMenuOpen(
    val messageId: Int,
    val text: String,
    val audioPath: AudioPath?,
    val anchor: SelectionAnchor,
) : MessageMenuState

/** The student's message at [messageId] is being edited, starting from [text]. */
data class MessageEditorOpen(val messageId: Int, val text: String, val audioPath: AudioPath?) : MessageMenuState
