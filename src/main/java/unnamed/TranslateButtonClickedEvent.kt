/*
 * Analytics event for the translate button, sending the source and target languages as src_lang
 * and target_lang.
 */
package unnamed

class TranslateButtonClickedEvent(val fromLang: String, val toLang: String) : AnalyticsEvent {
    override val eventName: String = "paywall_scrn_translate_btn"
    override val properties: Map<String, Any> = mapOf("src_lang" to fromLang, "target_lang" to toLang)
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is TranslateButtonClickedEvent -> false
        fromLang != other.fromLang -> false
        toLang != other.toLang -> false
        else -> true
    }

    /**
     * Order matters: swapping fromLang and toLang usually changes the hash, just as equals treats
     * them as distinct fields.
     */
    override fun hashCode(): Int {
        var result = fromLang.hashCode()
        result = result * 31 + toLang.hashCode()
        return result
    }

    override fun toString(): String = "PaywallScreenTranslatingBtnClicked(fromLang=" + fromLang + ", toLang=" + toLang + ")"
}
