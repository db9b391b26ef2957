package unnamed

import kotlinx.serialization.Serializable

/**
 * Serialized with property names as JSON keys: topic and selectedOptionId.
 */
@Serializable
data class LessonPersonalizationSelectBodyDto(
    val topic: String,
    val selectedOptionId: Int,
)
