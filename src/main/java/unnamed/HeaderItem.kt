/*
 * Serializable header with nullable text and imageName; neither has a default, so both keys are
 * required when decoding.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class HeaderItem(
    val text: String?,
    val imageName: String?
)
