package unnamed

/**
 * Translated text with optional audio, which may be null.
 */
data class TranslatedMessage(
    val text: String,
    val audio: Audio?,
)
