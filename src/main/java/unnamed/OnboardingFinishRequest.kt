/*
 * Serializable payload of onboarding answers. No property has a default, so decoding fails when
 * any key is missing; only mainChallenge and dailySpeakingGoal accept null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingFinishRequest(
    val studentName: String,
    val avatarId: String,
    val nativeLanguage: String,
    val selectedAppLanguage: String,
    val userGoalIds: List<String>,
    val levelEvaluation: String,
    val acquisitionSources: List<String>,
    val dailyPracticeTime: String,
    val userInterestIds: List<String>,
    val ageRange: String,
    val mainChallenge: Int?,
    val dailySpeakingGoal: Int?,
    val englishDialect: String,
    val selectedVoice: String,
    val voiceSpeed: String,
)
