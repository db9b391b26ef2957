/*
 * Serializable personalization option with a numeric id, an analytics key and a nested text
 * payload.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LessonPersonalizationOptionDto(
    val id: Int,
    val analyticsKey: String,
    val text: LessonPersonalizationTextDto,
)
