/*
 * Models a serialized word with optional highlight and underline colors, defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class WordResponse(
    val id: Int,
    val text: String,
    val highlightColor: String? = null,
    val underlineColor: String? = null,
)
