package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One lesson's completion as the chat screen follows it: whether the final message arrived and
 * whether the lesson counts as completed, next to whether the tutor's audio is playing.
 */
class LessonSession(val isAudioPlaying: Flow<Boolean>) {
    val completionState = MutableStateFlow(LessonCompletionState())
}

data class LessonCompletionState(
    val isFinalMessageReceived: Boolean = false,
    val isLessonCompleted: Boolean = false,
)

/** Called once the lesson's final message has arrived. */
fun interface FinalMessageCallback {
    fun invoke()
}
