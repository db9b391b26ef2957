package unnamed

/** A language a learner may name as their own; the popular ones are offered first. */
data class SupportedLanguage(
    val name: String,
    val nativeName: String,
    val code: String,
    val isPopular: Boolean,
    /** Where the language stands in the grouped list; the fixed table gives none (listed last). */
    val focusOrder: Int? = null,
)
