/*
 * A serializable response with saved takeaways grouped by category. Any list, or any entry in it,
 * may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SavedTakeawaysResponse(
    val vocabulary: List<TakeawayItemResponse?>? = null,
    val pronunciation: List<TakeawayItemResponse?>? = null,
    val grammar: List<TakeawayItemResponse?>? = null,
)
