package unnamed

/** A row of the language list: one language the learner may pick. */
data class LanguageLessonItem(val language: SupportedLanguage) : OnboardingListItem

/** The language as a row of the language list. */
fun SupportedLanguage.toLanguageLessonItem(): LanguageLessonItem = LanguageLessonItem(this)
