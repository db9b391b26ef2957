/*
 * Serializable message index and lesson id, plus a transaction id that defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class DailyWordGeneration(
    val messageIndex: Int,
    val lessonUuid: String,
    val transactionId: String? = null,
) {
    companion object
}
