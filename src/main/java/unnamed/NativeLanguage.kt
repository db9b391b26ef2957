package unnamed

/**
 * Pairs a language code with a name; equality compares both.
 */
internal data class NativeLanguage(val code: String, val name: String)
