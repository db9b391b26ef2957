package unnamed

/**
 * A UI-facing snapshot of a lesson personalization conversation.
 */
internal data class LessonPersonalizationConversationSnapshot(
    val topic: String,
    val step: Int,
    val totalSteps: Int,
    val isFinal: Boolean,
    val messages: ArrayList<LessonMessage>,
    val options: ArrayList<LessonOption>,
    val revealCursor: Int,
    val completedAnswerCount: Int,
    val optionsVisible: Boolean,
    val pendingRetry: PendingAction?,
)
