package unnamed

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel

/**
 * The option orders the personalization step moves along: levels easiest first, feedback most
 * frequent first, speeds fastest first (as their enums declare them).
 */
object PersonalizationOptions {
    val englishLevels: List<String> = NewUserLevel.entries.map { it.levelName }
    val feedbackLevels: List<String> = FeedbackFrequencyItem.entries.map { it.id }
    val speakingSpeeds: List<String> = SpeakingSpeed.entries.map { it.value }
}
