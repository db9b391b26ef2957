package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The chat's message editor: idle, the user writing a message, or the message being sent. */
interface MessageEditor {
    val state: StateFlow<EditorState>
}

sealed interface EditorState

object EditorIdle : EditorState

class EditorTyping : EditorState

class EditorSending : EditorState
