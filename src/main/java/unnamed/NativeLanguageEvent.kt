package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The translate screen opened; its only parameter is the learner's native language. */
data class NativeLanguageEvent(val nativeLanguage: String) : AnalyticsEvent {
    override val name: String = "chat_translate_scrn_native_language"

    override val properties: Map<String, String> = mapOf("native_language" to nativeLanguage)
}
