package unnamed

/** Languages split into [popular] and [other] lists. */
data class CategorizedLanguages(
    val popular: List<SupportedLanguage>,
    val other: List<SupportedLanguage>,
)
