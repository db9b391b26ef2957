package unnamed

/** A language the app's own texts come in: its English name, its own name and its code. */
data class Language(
    val name: String,
    val nativeName: String,
    val code: String,
)
