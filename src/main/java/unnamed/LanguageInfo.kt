package unnamed

/** A language by its English name, its own name and its tag. */
data class LanguageInfo(
    val name: String,
    val nativeName: String,
    val langTag: String,
)

