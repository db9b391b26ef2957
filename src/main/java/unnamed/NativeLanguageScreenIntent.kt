package unnamed

/** What the onboarding native-language screen hands its view model. */
sealed interface NativeLanguageScreenIntent {
    /** A language row was picked. */
    data class ItemSelected(val item: LanguageLessonItem) : NativeLanguageScreenIntent
}

data object BackClick : NativeLanguageScreenIntent

/** Switch the app's language to English. */
data object EnglishLanguageClick : NativeLanguageScreenIntent

data class SearchQueryChanged(val query: String) : NativeLanguageScreenIntent
