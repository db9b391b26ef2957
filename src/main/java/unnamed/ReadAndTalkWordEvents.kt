package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The read-and-talk screen's looked-up word played (names chosen beside `cbc_article_swipe`). */
data class WordAudioPlayEvent(val word: String) : AnalyticsEvent {
    override val name: String get() = "cbc_article_word_audio_btn"
    override val properties: Map<String, Any?> get() = mapOf("word" to word)
}

/** The read-and-talk screen's looked-up word saved or unsaved. */
data class WordSaveClickEvent(val word: String) : AnalyticsEvent {
    override val name: String get() = "cbc_article_word_save_btn"
    override val properties: Map<String, Any?> get() = mapOf("word" to word)
}
