package unnamed

/** The header of a section of the language list ("Popular", "All languages"). */
data class LanguageSectionHeader(val title: String) : OnboardingListItem
