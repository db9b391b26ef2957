package unnamed

/**
 * The onboarding native-language screen: the list rows (filtered by the search query), the picked
 * row and its language, the loading flag, the onboarding progress and whether the screen offers
 * back (the fragment sets it from its place in the back stack).
 */
data class OnboardingLanguageScreenState(
    val isLoading: Boolean = false,
    val languages: List<OnboardingListItem> = emptyList(),
    val selectedItem: LanguageLessonItem? = null,
    val selectedLanguage: SupportedLanguage? = null,
    val searchQuery: String = "",
    val progress: OnboardingProgress = OnboardingProgress.DEFAULT,
    val isBackAllowed: Boolean = true,
)
