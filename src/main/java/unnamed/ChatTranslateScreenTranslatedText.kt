/*
 * Analytics event that reports the translated text as its only property.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class ChatTranslateScreenTranslatedText(
    val text: String,
) : AnalyticsEvent {
    override val name: String = "chat_translate_scrn_translated_text"

    override val properties: Map<String, String> = mapOf("translated_text" to text)
}
