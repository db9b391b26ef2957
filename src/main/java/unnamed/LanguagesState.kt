package unnamed

/**
 * The native-language list as the settings screen shows it: its rows, the row to scroll to (the
 * current native language, if listed) and whether the back button is enabled.
 */
data class LanguagesState(
    val languages: List<OnboardingListItem>,
    val scrollToLanguage: LanguageLessonItem?,
    val enableBackButton: Boolean,
)
