package unnamed

import kotlinx.serialization.Serializable

/**
 * Fields without a default must be present in the JSON or decoding fails. Nullable fields
 * defaulting to null may be omitted.
 */
@Serializable
data class HomeResponseDto(
    val userId: String,
    val userType: String,
    val isFirstDay: Boolean,
    val isFirstLesson: Boolean,
    val isDisabled: Boolean,
    val pushNotificationsEnabled: Boolean? = null,
    val userJoinDate: String,
    val timeline: List<String>? = null,
    val email: String,
    val fullName: String,
    val picture: PictureDto? = null,
    val dailyLesson: DailyLessonDto? = null,
    val totalGems: Int,
    val totalStars: Int,
    val dayStreak: Int,
    val completedLessons: Int,
    val dailyPracticeZoneUuid: String? = null,
    val subscription: SubscriptionDto? = null,
    val startPracticeStars: Int? = null,
    val showPaymentFailureAlert: Boolean? = null,
    val nextLessonGems: Int,
    val shareLessonGems: Int? = null,
    val practiceZoneEnabled: Boolean,
    val popUps: PopUpContent? = null,
    val selectedAppLanguageDto: SelectedAppLanguageDto? = null,
)
