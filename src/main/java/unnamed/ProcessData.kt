/*
 * Serializable pair of a process id and a UUID string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ProcessData(
    val pid: Int,
    val uuid: String
)
