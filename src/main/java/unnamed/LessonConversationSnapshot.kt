package unnamed

import com.rentavo.domain.entities.LessonPersonalizationConversationSnapshot
import kotlin.time.Duration

/**
 * A lesson-personalization conversation saved to resume it: the topic and step it stands at, its
 * messages and the options on offer, how far the newest messages were revealed, and the retry
 * that was pending.
 */
data class LessonConversationSnapshot(
    val topic: String,
    val step: Int,
    val totalSteps: Int,
    val isFinal: Boolean,
    val messages: List<SnapshotMessage>,
    val options: List<SnapshotOption>,
    val revealCursor: Int,
    val completedAnswerCount: Int,
    val optionsVisible: Boolean,
    val pendingRetry: PendingAction?,
)

/** One message of the conversation, with its visemes. */
data class SnapshotMessage(
    val id: String,
    val text: String,
    val audioUrl: String?,
    val visemes: List<SnapshotViseme>,
    val role: LessonPersonalizationConversationSnapshot.MessageRole,
)

/** A viseme of a saved message: when it starts and ends in the message's audio. */
data class SnapshotViseme(val startTimeSec: Duration, val endTimeSec: Duration, val type: String)

/** An option offered to the learner, in English and in the learner's language. */
data class SnapshotOption(val id: Int, val analyticsKey: String, val englishText: String, val nativeText: String?)

/** When a word is spoken in an article's audio. */
data class WordTiming(val start: Duration, val end: Duration, val word: String)
