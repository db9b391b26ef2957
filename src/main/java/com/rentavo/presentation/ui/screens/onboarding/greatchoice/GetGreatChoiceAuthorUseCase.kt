/*
 * Picks which social proof author to show after onboarding. It reads the stored age range, gender
 * and native language code from AppDataStore and combines them with the goal the caller passes in.
 * The choice is a nested decision: gender first, then age, then language, and for some language
 * groups the goal. Missing data falls back to ages 25 to 34, female and "en". Any gender other
 * than female or male is reported and gives null.
 */
package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.enums.OnboardingAge
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.ui.screens.onboarding.reason.NewUserGoal
import unnamed.ErrorReporter

// Picks the social proof author from the user's gender, age range, native language and goal.
class GetGreatChoiceAuthorUseCase(
    private val dataManager: AppDataStore,
) {
    /**
     * Returns null only in the unknown gender branch, so callers must handle having no author.
     */
    suspend operator fun invoke(goal: NewUserGoal): SocialProofAuthors? {
        val ageRange =
            dataManager.getOnboardingInfo()?.ageRange
        // An age range that is missing or unrecognised counts as 25 to 34, so a female user with
        // no saved age gets ELEONORA.
        val age = OnboardingAge.fromValue(ageRange) ?: OnboardingAge.Age2534
        // A user with no stored gender is treated as female.
        val gender = dataManager.getUserGender()?.let { GenderType.fromString(it) } ?: GenderType.Female

        // Codes are matched below as exact strings, so a code not listed, including the "en"
        // default, takes that branch's else case.
        val nativeLanguage =
            dataManager.getOnboardingInfo()?.nativeLanguage?.code ?: "en"
        return when (gender) {
            GenderType.Female -> {
                when (age) {
                    OnboardingAge.Under12, OnboardingAge.Age1215, OnboardingAge.Age1624,
                    OnboardingAge.Age2534, OnboardingAge.Age3544 -> SocialProofAuthors.ELEONORA
                    // Women in the remaining age ranges go to SPANISH_SPEAKER for "es" or "ca" and
                    // to SYLVIE otherwise.
                    OnboardingAge.Age4554 -> SocialProofAuthors.DIANA
                    else ->
                        when (nativeLanguage) {
                            "es", "ca" -> SocialProofAuthors.SPANISH_SPEAKER
                            else -> SocialProofAuthors.SYLVIE
                        }
                }
            }
            GenderType.Male -> {
                // Men in any age range not named below go to MOSTAFA.
                when (age) {
                    OnboardingAge.Under12, OnboardingAge.Age1215, OnboardingAge.Age1624 -> SocialProofAuthors.ELEONORA
                    // For example, a man aged 35 to 44 with "ja" and goal CAREER gets
                    // MICHAEL_CAREER, with "pt" and goal TRAVEL gets DARTIN_TRAVEL, and with "fr"
                    // gets ELEONORA.
                    OnboardingAge.Age2534, OnboardingAge.Age3544 ->
                        when (nativeLanguage) {
                            "zh-Hant", "ja", "km", "ko", "th", "vi", "zh", "fil" ->
                                if (goal == NewUserGoal.CAREER) SocialProofAuthors.MICHAEL_CAREER else SocialProofAuthors.MICHAEL_OTHERS
                            "af", "am", "sw" -> SocialProofAuthors.MUHAMMAD
                            "ca", "es" ->
                                if (goal == NewUserGoal.CAREER) SocialProofAuthors.ALEXANDER_CAREER else SocialProofAuthors.ALEXANDER_OTHERS
                            "pt" -> if (goal == NewUserGoal.TRAVEL) SocialProofAuthors.DARTIN_TRAVEL else SocialProofAuthors.DARTIN_OTHERS
                            else -> SocialProofAuthors.ELEONORA
                        }
                    OnboardingAge.Age4554 ->
                        when (nativeLanguage) {
                            "zh-Hant", "ja", "km", "ko", "th", "vi", "zh", "fil" ->
                                if (goal == NewUserGoal.CAREER) SocialProofAuthors.MICHAEL_CAREER else SocialProofAuthors.MICHAEL_OTHERS
                            "it" -> SocialProofAuthors.TIZIANO
                            "ru" -> SocialProofAuthors.DENNIS
                            else -> SocialProofAuthors.DAVE
                        }
                    OnboardingAge.Age5564 ->
                        when (nativeLanguage) {
                            "af", "am", "sw" -> SocialProofAuthors.MAHMOUD
                            "ca", "es" -> SocialProofAuthors.HAROL
                            "he" -> SocialProofAuthors.KOBI
                            else -> SocialProofAuthors.DAVE
                        }
                    else -> SocialProofAuthors.MOSTAFA
                }
            }
            else -> {
                // Reports the case with no arguments, then returns null instead of picking an
                // author.
                ErrorReporter.report()
                null
            }
        }
    }
}
