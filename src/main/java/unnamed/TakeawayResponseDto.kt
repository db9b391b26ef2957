package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A lesson takeaway as the takeaway endpoint returns it: whose and which it is, what it is about,
 * its practice cards, the stars the student earned on it (TakeawayInfoUi's totalStars), and the
 * student's save and rating.
 */
@Serializable
class TakeawayResponseDto(
    @SerialName("total_stars") val totalStars: Int? = null,
    @SerialName("user_id") val userId: String = "",
    @SerialName("lesson_uuid") val lessonUuid: String = "",
    @SerialName("takeaway_id") val takeawayId: String = "",
    val type: String? = null,
    val title: String = "",
    val description: String = "",
    val timestamp: Long = 0,
    val cards: List<TakeawayCardDto> = emptyList(),
    @SerialName("is_saved") val isSaved: Boolean = false,
    @SerialName("saved_at_ts") val savedAtTs: Long? = null,
    @SerialName("was_helpful") val wasHelpful: Boolean? = null,
    val seen: Boolean = false,
)
