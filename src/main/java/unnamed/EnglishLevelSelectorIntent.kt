package unnamed

import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel

/** What the English level selector hands its view model: a tapped level, or close. */
sealed interface EnglishLevelSelectorIntent {
    data class Select(val level: NewUserLevel) : EnglishLevelSelectorIntent
}

/** The selector's close (its back button): commits a changed level. */
data object EnglishLevelCloseIntent : EnglishLevelSelectorIntent
