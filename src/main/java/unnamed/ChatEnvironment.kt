package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat screen's listening state: whether the student's voice is being recorded, whether a
 * recording is being prepared, and whether it is locked on. The chat view model sets the first two
 * around a recording's start and stop (a new one per screen), the delegate clears the lock with a
 * cancelled recording; the capture policy and the delegate read [isRecording].
 */
class ChatEnvironment : RecordingState {
    private val recording = MutableStateFlow(false)
    override val isRecording: StateFlow<Boolean> = recording.asStateFlow()

    private val preparing = MutableStateFlow(false)

    private val locked = MutableStateFlow(false)

    fun setRecording(isRecording: Boolean) {
        recording.value = isRecording
    }

    fun setPreparing(isPreparing: Boolean) {
        preparing.value = isPreparing
    }

    fun setRecordingLocked(isLocked: Boolean) {
        locked.value = isLocked
    }
}
