/*
 * Serializable paragraph holding an optional list of words, null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ParagraphItemDto(
    val words: List<String>? = null,
)
