package com.rentavo.presentation.ui.screens.main.settings.language

import unnamed.OnboardingListItem
import unnamed.LanguageChange
import unnamed.LanguageLessonItem

/**
 * The native-language settings screen: the list rows, the picked (or current) language, whether
 * the back button is enabled, `enabled` (it follows the view model's busy flag) and a pending
 * app-language change.
 */
data class NativeLanguageUiState(
    val languages: List<OnboardingListItem> = emptyList(),
    val selection: LanguageLessonItem? = null,
    val flag: Boolean = false,
    val enabled: Boolean = false,
    val languageChange: LanguageChange? = null,
)
