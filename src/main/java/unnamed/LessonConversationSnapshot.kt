package unnamed

import com.rentavo.domain.entities.LessonPersonalizationConversationSnapshot
import kotlin.time.Duration

/** A lesson-personalization conversation saved to resume it: its progress, messages and result. */
data class LessonConversationSnapshot(
    val lessonId: String,
    val currentStep: Int,
    val totalSteps: Int,
    val isCompleted: Boolean,
    val messages: List<ConversationMessage>,
    val suggestions: List<ConversationSuggestion>,
    val attempts: Int,
    val maxAttempts: Int,
    val isFinished: Boolean,
    val result: ConversationResult?,
)

/** One message of the conversation, with the timing of each spoken word. */
data class ConversationMessage(
    val id: String,
    val text: String,
    val audioUrl: String?,
    val words: List<WordTiming>,
    val role: LessonPersonalizationConversationSnapshot.MessageRole,
)

/** When a word is spoken in a message's audio. */
data class WordTiming(val start: Duration, val end: Duration, val word: String)

/** An answer offered to the learner. */
data class ConversationSuggestion(val index: Int, val id: String, val text: String, val translation: String?)

/** How the conversation ended. */
sealed interface ConversationResult

/** A result with its description. */
data class FullResult(val title: String, val score: Int, val description: String) : ConversationResult

/** A result with title and score only. */
data class ShortResult(val title: String, val score: Int) : ConversationResult
