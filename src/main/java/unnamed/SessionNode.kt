/*
 * Serializable tree node whose childNodes nest further SessionNode values; only type and id must
 * be present when decoding, and every other field defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
@Suppress("LongParameterList")
data class SessionNode(
    val type: Int,
    val name: String? = null,
    val publicId: String? = null,
    val systemId: String? = null,
    val tagName: String? = null,
    val attributes: Map<String, String>? = null,
    val textContent: String? = null,
    val isStyle: Boolean? = null,
    val childNodes: List<SessionNode>? = null,
    val id: Int
)
