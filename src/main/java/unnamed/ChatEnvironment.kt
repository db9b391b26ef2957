package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat screen's listening state: whether the student's voice is being recorded, and whether a
 * recording is being prepared. The chat view model sets both around a recording's start and stop
 * (a new one per screen); the capture policy and the delegate read [isRecording].
 */
class ChatEnvironment : RecordingState {
    private val recording = MutableStateFlow(false)
    override val isRecording: StateFlow<Boolean> = recording.asStateFlow()

    private val preparing = MutableStateFlow(false)

    fun setRecording(isRecording: Boolean) {
        recording.value = isRecording
    }

    fun setPreparing(isPreparing: Boolean) {
        preparing.value = isPreparing
    }
}
