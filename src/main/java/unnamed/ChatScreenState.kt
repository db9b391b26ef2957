package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * What of the chat screen suspends voice capture (the capture coordinator's input): the screen not
 * in front, the text input shown, a message menu open, a dialog open.
 */
class ChatScreenState(
    val isPaused: Flow<Boolean>,
    val isTyping: Flow<Boolean>,
    val isMenuOpen: Flow<Boolean>,
    val isDialogOpen: Flow<Boolean>,
)
