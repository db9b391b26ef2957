package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The daily word's chat opened, with its word. */
data class DailyWordAnalyticsEvent(val word: String) : AnalyticsEvent {
    override val name: String get() = "daily_word_chat_scrn"
    override val properties: Map<String, Any?>
        get() = mapOf("word" to word)
}
