/*
 * Serializable session record whose background time and per-process map default to null, so input
 * may omit them.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionData2(
    val sessionDetails: SessionDetails,
    val backgroundTime: BackgroundTime? = null,
    val processDataMap: Map<String, ProcessData>? = null
) {
    override fun toString(): String =
        "SessionData(sessionDetails=$sessionDetails, backgroundTime=$backgroundTime, processDataMap=$processDataMap)"
}
