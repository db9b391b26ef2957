package unnamed

/** A native-language pick that also asks for the app language to follow it. */
data class LanguageChange(
    val nativeLanguage: Language,
    val appLanguage: Language,
)
