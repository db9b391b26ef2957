/*
 * Serializable lesson message: text, optional audio reference, visemes defaulting to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LessonPersonalizationMessageDto(
    val text: String,
    val audio: String? = null,
    val visemes: List<Viseme2> = emptyList(),
)
