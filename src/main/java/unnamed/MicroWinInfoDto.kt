/*
 * Serializable micro-win record: a type string plus start index and length, all nullable.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MicroWinInfoDto(
    val microWinType: String?,
    val startIndex: Int?,
    val length: Int?,
)
