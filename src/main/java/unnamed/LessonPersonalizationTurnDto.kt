/*
 * Serializable personalization turn with its step position and messages; options default to an
 * empty list when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LessonPersonalizationTurnDto(
    val topic: String,
    val step: Int,
    val totalSteps: Int,
    val isFinal: Boolean,
    val messages: List<LessonPersonalizationMessageDto>,
    val options: List<LessonPersonalizationOptionDto> = emptyList(),
)
