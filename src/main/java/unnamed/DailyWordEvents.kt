package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The daily word's pre-lesson screen shown for [word], with the lesson it leads to (names chosen beside `daily_word_prelsn_scrn_go_btn`). */
data class DailyWordPreLessonEvent(val word: String, val lessonId: String) : AnalyticsEvent {
    override val name: String get() = "daily_word_prelsn_scrn"
    override val properties: Map<String, Any?> get() = mapOf("word" to word, "lesson_id" to lessonId)
}

/** The daily word's pronunciation played. */
data class DailyWordAudioClickedEvent(val word: String) : AnalyticsEvent {
    override val name: String get() = "daily_word_prelsn_scrn_audio_btn"
    override val properties: Map<String, Any?> get() = mapOf("word" to word)
}
