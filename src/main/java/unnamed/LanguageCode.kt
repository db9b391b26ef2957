package unnamed

/** The learner's native language as the translate screen shows it: its name and its code. */
data class LanguageCode(val language: String?, val code: String?)
