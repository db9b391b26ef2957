/*
 * Describes the JSON body of the home screen response: user identity and flags, progress counters,
 * subscription and pop-up content. Snake_case keys are mapped to Kotlin names through SerialName.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without a default must be present in the JSON or decoding fails; fields defaulted to null
 * may be absent. Unannotated fields such as email and timeline use the property name as their key.
 */
@Serializable
data class HomeResponseDto(
    @SerialName("user_id") val userId: String,
    @SerialName("user_type") val userType: String,
    @SerialName("is_first_day") val isFirstDay: Boolean,
    @SerialName("is_first_lesson") val isFirstLesson: Boolean,
    @SerialName("is_disabled") val isDisabled: Boolean,
    @SerialName("push_notifications_enabled") val pushNotificationsEnabled: Boolean? = null,
    @SerialName("user_join_date") val userJoinDate: String,
    val timeline: List<String>? = null,
    val email: String,
    @SerialName("fullname") val fullName: String,
    val picture: PictureDto? = null,
    @SerialName("daily_lesson") val dailyLesson: DailyLessonDto? = null,
    @SerialName("total_gems") val totalGems: Int,
    @SerialName("total_stars") val totalStars: Int,
    @SerialName("day_streak") val dayStreak: Int,
    @SerialName("completed_lessons") val completedLessons: Int,
    @SerialName("daily_practice_zone_uuid") val dailyPracticeZoneUuid: String? = null,
    val subscription: SubscriptionDto? = null,
    @SerialName("start_practice_stars") val startPracticeStars: Int? = null,
    @SerialName("show_payment_failure_alert") val showPaymentFailureAlert: Boolean? = null,
    @SerialName("next_lesson_gems") val nextLessonGems: Int,
    @SerialName("share_lesson_gems") val shareLessonGems: Int? = null,
    @SerialName("practice_zone_enabled") val practiceZoneEnabled: Boolean,
    @SerialName("pop_ups") val popUps: PopUpContent? = null,
    @SerialName("selected_app_language") val selectedAppLanguageDto: SelectedAppLanguageDto? = null,
    @SerialName("challenges_completed") val challengesCompleted: Boolean? = null,
)
