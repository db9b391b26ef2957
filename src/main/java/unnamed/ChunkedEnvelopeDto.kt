/*
 * Serializable envelope carrying one numbered part of a multipart payload with an id.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class ChunkedEnvelopeDto(
    val type: String,
    val id: String,
    val part: Int,
    val total: Int,
    val data: String,
)
