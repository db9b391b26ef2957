/*
 * Analytics event for the English level chosen during onboarding. It sends the level's text, its
 * number and the number of levels, with both numbers turned into strings for the properties map.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class OnboardingEnglishLevelChoice(
    val engLevelText: String,
    val englishLevelInt: Int,
    val englishLevelNumOfLevels: Int
) : AnalyticsEvent {
    override val name = "onboarding_english_level_choice"

    override val properties: Map<String, String> = mapOf(
        "onboarding_english_level_text" to engLevelText,
        "onboarding_english_level_int" to englishLevelInt.toString(),
        "onboarding_english_level_num_levels" to englishLevelNumOfLevels.toString()
    )
}
