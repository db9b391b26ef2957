/*
 * Serializable content fields that all default to null, so JSON with absent keys still decodes.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ContentDto(
    val badge: String? = null,
    val type: String? = null,
    val title: String? = null,
    val tutor: String? = null,
    val rentavo: String? = null,
    val text: String? = null
)
