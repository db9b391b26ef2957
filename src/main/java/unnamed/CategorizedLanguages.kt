package unnamed

/** Languages split into [popular] and [other] lists. */
data class CategorizedLanguages(
    val popular: List<SelectedAppLanguage>,
    val other: List<SelectedAppLanguage>,
)
