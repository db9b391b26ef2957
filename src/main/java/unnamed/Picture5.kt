/*
 * Serializable picture reference whose filename and image URL default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Picture(
    val filename: String? = null,
    val imageUrl: String? = null,
)
