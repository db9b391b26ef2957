package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes. Only
 * pushNotificationsEnabled is non-null, falling back to false. List elements may themselves be
 * null.
 */
@Serializable
data class OnboardingInfoEntity(
    val acquisitionSources: List<String?>? = null,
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
    val pushNotificationsEnabled: Boolean = false,
    val selfEvalLevel: String? = null,
    val subscription: ReplayMeta? = null,
    val userGoalVerticals: List<String?>? = null,
    val userId: String? = null,
    val userInterests: List<String?>? = null,
    /** The goals the onboarding offers to pick from (id, name, checked), as the response lists them. */
    val userGoal: List<UserGoalVerticals>? = null,
    /** The interests the onboarding offers to pick from (id, name, image), as the response lists them. */
    val interestsCatalog: List<OnboardingInfoResponse.UserInterest?>? = null,
    val userType: String? = null,
    val mainChallenge: Int? = null,
    val dailySpeakingGoal: Int? = null,
    val selectedAppLanguage: String? = null,
    val englishDialect: String? = null,
    val selectedVoice: String? = null,
    val voiceSpeed: String? = null
) {
    /** What analytics is told of the answers: which ones are given, never their values. */
    val trackingValue: List<String>
        get() = listOfNotNull(
            "acquisitionSources".takeIf { acquisitionSources != null },
            "ageRange".takeIf { ageRange != null },
            "dailyPracticeTime".takeIf { dailyPracticeTime != null },
            "nativeLanguage".takeIf { nativeLanguage != null },
            "picture".takeIf { picture != null },
            "selfEvalLevel".takeIf { selfEvalLevel != null },
            "userGoalVerticals".takeIf { userGoalVerticals != null },
            "userInterests".takeIf { userInterests != null },
            "completedOnboarding".takeIf { completedOnboarding == true },
        )
}
