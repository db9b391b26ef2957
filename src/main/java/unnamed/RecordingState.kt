package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat screen's recording flags, one per view model (its `sessionState`): whether the
 * student's voice is being recorded, whether the recording is locked (kept on without holding the
 * button) and whether a recording is being prepared.
 */
class RecordingState {
    private val recording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = recording.asStateFlow()

    private val locked = MutableStateFlow(false)
    val isRecordingLocked: StateFlow<Boolean> = locked.asStateFlow()

    private val preparing = MutableStateFlow(false)
    val isPreparing: StateFlow<Boolean> = preparing.asStateFlow()

    fun setRecording(isRecording: Boolean) {
        recording.value = isRecording
    }

    fun setRecordingLocked(isLocked: Boolean) {
        locked.value = isLocked
    }

    fun setPreparing(isPreparing: Boolean) {
        preparing.value = isPreparing
    }
}
