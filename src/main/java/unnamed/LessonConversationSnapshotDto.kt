/*
 * These are the serializable shapes of a stored lesson conversation. The snapshot holds its
 * messages, each with per-word timings, along with its suggestions, its attempt counts and an
 * optional result in one of two sealed variants.
 */
package unnamed

import com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto
import kotlinx.serialization.Serializable

/** The stored form of LessonConversationSnapshot; word times are in seconds. */
@Serializable
data class LessonConversationSnapshotDto(
    val lessonId: String,
    val currentStep: Int,
    val totalSteps: Int,
    val isCompleted: Boolean,
    val messages: List<ConversationMessageDto>,
    val suggestions: List<ConversationSuggestionDto>,
    val attempts: Int,
    val maxAttempts: Int,
    val isFinished: Boolean,
    val result: ConversationResultDto? = null,
)

@Serializable
data class ConversationMessageDto(
    val id: String,
    val text: String,
    val audioUrl: String? = null,
    val words: List<WordTimingDto> = emptyList(),
    val role: LessonPersonalizationConversationSnapshotDto.MessageRole,
)

/**
 * Start and end are plain Double seconds rather than Duration, so they are stored as numbers.
 */
@Serializable
data class WordTimingDto(val start: Double, val end: Double, val word: String)

@Serializable
data class ConversationSuggestionDto(val index: Int, val id: String, val text: String, val translation: String? = null)

/**
 * The interface is sealed so kotlinx.serialization can tell FullResultDto from ShortResultDto when
 * decoding. The short form has no description.
 */
@Serializable
sealed interface ConversationResultDto

@Serializable
data class FullResultDto(val title: String, val score: Int, val description: String) : ConversationResultDto

@Serializable
data class ShortResultDto(val title: String, val score: Int) : ConversationResultDto
