package unnamed

/**
 * The onboarding native-language screen: the list rows (filtered by the search query), the picked
 * row and its language, the loading flag and the onboarding progress.
 */
data class OnboardingLanguageScreenState(
    val isLoading: Boolean = false,
    val languages: List<HeaderItem2> = emptyList(),
    val selectedItem: LanguageLessonItem? = null,
    val selectedLanguage: SupportedLanguage? = null,
    val searchQuery: String = "",
    val progress: OnboardingProgress = OnboardingProgress.DEFAULT,
)
