package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AudioPath

/** The menu of a long-pressed message and its editor, as the chat screen shows them; null while closed. */
class MessageMenu {
    val state = MutableStateFlow<MessageMenuState?>(null)
    val stateView: StateFlow<MessageMenuState?> = state.asStateFlow()

    fun dismiss() {
        state.value = null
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
