/*
 * Analytics event with a fixed name and a properties map built once from the source and target
 * languages under the keys src_lang and target_lang. Equality and hashing use only the two
 * languages.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

class PaywallTrialTranslateBtnClicked(
    val fromLang: String,
    val toLang: String
) : AnalyticsEvent {

    override val name: String
        get() = "paywall_trial_scrn_translate_btn"

    override val properties: Map<String, String> = mapOf(
        "src_lang" to fromLang,
        "target_lang" to toLang
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaywallTrialTranslateBtnClicked) {
            return false
        }
        if (fromLang != other.fromLang) {
            return false
        }
        if (toLang != other.toLang) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals, so equal events hash alike: 31 times the hash of fromLang
     * plus the hash of toLang.
     */
    override fun hashCode(): Int = fromLang.hashCode() * 31 + toLang.hashCode()

    override fun toString(): String = "PaywallTrialScnTranslatingBtnClicked(fromLang=" + fromLang + ", toLang=" + toLang + ")"
}
