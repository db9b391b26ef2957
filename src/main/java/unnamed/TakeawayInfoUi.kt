/*
 * Holds a user's takeaway display data for one lesson: its untyped cards, star total, and saved,
 * helpful and seen state.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi

data class TakeawayInfoUi(
    val userId: String,
    val lessonUuid: String,
    val takeawayId: String,
    val takeawayType: TakeawayTypeUi,
    val title: String,
    val description: String,
    val timestamp: Long,
    val cards: List<*>,
    val totalStars: Int,
    val isSaved: Boolean,
    val savedAtTs: Long?,
    val wasHelpful: Boolean?,
    val seen: Boolean,
)
