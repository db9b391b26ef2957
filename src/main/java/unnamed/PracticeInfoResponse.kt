package unnamed

import kotlinx.serialization.Serializable

/**
 * Only practiceZoneEnabled is required; absent optional fields decode as null.
 */
@Serializable
data class PracticeInfoResponse(
    val practiceZoneEnabled: Boolean,
    val savedWords: List<StudentDailyWordResponse>? = null,
    val startPracticeStars: Int? = null,
    val practiceZoneUuid: String? = null,
    val savedTakeaways: SavedTakeawaysResponse? = null
)
