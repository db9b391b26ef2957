/*
 * Serializable response holding a takeaway's lesson uuid, id, title and date string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TakeawayItemResponse(
    val lessonUuid: String,
    val takeawayId: String,
    val title: String,
    val date: String
)
