/*
 * Serializable definition text with an optional example, decoded as null when missing.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Sense(
    val text: String,
    val example: String? = null,
)
