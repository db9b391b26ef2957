package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Whether the student's voice is being recorded. */
interface RecordingState {
    val isRecording: StateFlow<Boolean>
}
