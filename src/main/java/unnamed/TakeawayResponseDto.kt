package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A lesson takeaway as the takeaway endpoint returns it; of its content, the stars the student
 * earned on it (TakeawayInfoUi's totalStars).
 */
@Serializable
class TakeawayResponseDto(
    @SerialName("total_stars") val totalStars: Int? = null,
)
