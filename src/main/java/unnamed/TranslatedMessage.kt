package unnamed

/**
 * Translated text with optional audio, which may be null (the student's recording, as the chat
 * repository's `sendTranslatedMessage` takes it).
 */
data class TranslatedMessage(
    val text: String,
    val audio: AudioRecord?,
)
