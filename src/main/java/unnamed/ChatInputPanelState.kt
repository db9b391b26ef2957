package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat screen's input state (the chat view model's holder of kind 0, one per screen): whether
 * the text input and the reply options are shown, whether the screen is in front, whether a sent
 * turn awaits its response, the capture flag and the hints the screen shows, and [events], on
 * which the view model hides the keyboard. The view model and the how-to-say turn set it.
 */
class ChatInputPanelState {
    val textInputVisible = MutableStateFlow(false)
    val screenActive = MutableStateFlow(false)
    val captureActive = MutableStateFlow(false)
    val hints = MutableStateFlow<List<String>>(emptyList())
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val replyOptionsVisibleState = MutableStateFlow(false)
    val replyOptionsVisible: StateFlow<Boolean> = replyOptionsVisibleState.asStateFlow()

    private val awaitingResponseState = MutableStateFlow(false)
    val awaitingResponse: StateFlow<Boolean> = awaitingResponseState.asStateFlow()

    fun setReplyOptionsVisible(visible: Boolean) {
        replyOptionsVisibleState.value = visible
    }

    fun setAwaitingResponse(awaiting: Boolean) {
        awaitingResponseState.value = awaiting
    }
}
