/*
 * Serializable holder for one required text string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TextPronunciationRequestDto(
  val text: String,
)
