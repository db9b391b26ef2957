/*
 * Describes a user's onboarding profile as exchanged through kotlinx.serialization, mapping each
 * property to a snake_case key with @SerialName, plus five nested serializable classes.
 * Serializable2 is kotlinx's @Serializable under an import alias. With the library's default Json
 * settings, a missing key decodes to its null default, and properties still at that default are
 * left out when encoding.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

/**
 * Every field is nullable and defaults to null, so an instance is valid with nothing set. The
 * wire names are those of its generated serializer.
 */
@Serializable2
data class OnboardingInfoResponse(
    @SerialName("acquisition_sources") val acquisitionSources: List<AcquisitionSource?>? = null,
    @SerialName("age_range") val ageRange: String? = null,
    @SerialName("age_restricted") val ageRestricted: Boolean? = null,
    @SerialName("completed_onboarding") val completedOnboarding: Boolean? = null,
    @SerialName("daily_practice_time") val dailyPracticeTime: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("fullname") val fullName: String? = null,
    @SerialName("have_prior_subscriptions") val havePriorSubscriptions: Boolean? = null,
    @SerialName("is_first_day") val isFirstDay: Boolean? = null,
    @SerialName("multiple_plans_on_device") val multiplePlansOnDevice: Boolean? = null,
    @SerialName("native_language") val nativeLanguage: NativeLanguageResponse? = null,
    @SerialName("picture") val picture: PictureResponse? = null,
    @SerialName("push_notifications_enabled") val pushNotificationsEnabled: Boolean? = null,
    @SerialName("self_eval_level") val selfEvalLevel: String? = null,
    @SerialName("subscription") val subscription: SubscriptionDto? = null,
    @SerialName("user_goal_verticals") val userGoalVerticals: List<UserGoalVerticals?>? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("user_interests") val userInterests: List<UserInterest?>? = null,
    @SerialName("user_type") val userType: String? = null,
    @SerialName("voice_speed") val voiceSpeed: String? = null,
    @SerialName("selected_voice") val selectedVoice: String? = null,
    @SerialName("english_dialect") val englishDialect: String? = null,
    @SerialName("main_challenge_id") val mainChallengeId: Int? = null,
    @SerialName("daily_speaking_goal_minutes") val dailySpeakingGoalMinutes: Int? = null,
) {
    // List elements are nullable too, so a JSON null inside acquisition_sources decodes to a null
    // entry rather than failing.
    @Serializable2
    data class AcquisitionSource(
        @SerialName("acquisition_source_id") val acquisitionSourceId: String? = null,
        @SerialName("is_checked") val isChecked: Boolean? = null,
        @SerialName("title") val title: String? = null,
    )

    @Serializable2
    data class UserGoalVertical(
        @SerialName("is_checked") val isChecked: Boolean? = null,
        @SerialName("name") val name: String? = null,
        @SerialName("user_goal_id") val userGoalId: String? = null,
    )

    // Like its siblings, every field is optional; image_url arrives as a plain string and is not
    // parsed or checked here.
    @Serializable2
    data class UserInterest(
        @SerialName("user_interest_id") val userInterestId: String? = null,
        @SerialName("name") val name: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
        @SerialName("is_checked") val isChecked: Boolean? = null,
    )

    // filename and image_url are both optional, so a picture object may carry either, both or
    // neither.
    @Serializable2
    data class PictureResponse(
        @SerialName("filename") val filename: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
    )

    // code and name are independent; nothing here requires them to be present together or to
    // agree.
    @Serializable2
    data class NativeLanguageResponse(
        @SerialName("code") val code: String? = null,
        @SerialName("name") val name: String? = null,
    )
}
