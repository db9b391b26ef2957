package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * Every field is nullable and defaults to null, so an instance is valid with nothing set. The
 * lists hold untyped elements.
 */
@Serializable2
data class OnboardingInfoResponse(
    val acquisitionSources: List<Any?>? = null,
    val ageRange: String? = null,
    val ageRestricted: Boolean? = null,
    val completedOnboarding: Boolean? = null,
    val dailyPracticeTime: String? = null,
    val email: String? = null,
    val fullName: String? = null,
    val havePriorSubscriptions: Boolean? = null,
    val isFirstDay: Boolean? = null,
    val multiplePlansOnDevice: Boolean? = null,
    val nativeLanguage: NativeLanguage? = null,
    val picture: Picture? = null,
    val pushNotificationsEnabled: Boolean? = null,
    val selfEvalLevel: String? = null,
    val subscription: SubscriptionDto? = null,
    val userGoalVerticals: List<Any?>? = null,
    val userId: String? = null,
    val userInterests: List<Any?>? = null,
    val userType: String? = null,
    val voiceSpeed: String? = null,
    val selectedVoice: String? = null,
    val englishDialect: String? = null,
    val mainChallengeId: Int? = null,
    val dailySpeakingGoalMinutes: Int? = null,
)
