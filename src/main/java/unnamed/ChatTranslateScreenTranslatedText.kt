package unnamed

/**
 * An event whose only parameter is the translated text.
 */
data class ChatTranslateScreenTranslatedText(
    val text: String,
) : AnalyticsEvent {
    override val eventName: String = "chat_translate_scrn_translated_text"

    override val parameters: Map<String, String> = mapOf("translated_text" to text)
}
