/*
 * Analytics event for the paywall subscribe button. The four constructor values are turned into a
 * fixed string map once, at construction, and properties() returns that map on every call, while
 * name is a constant. Equality and hashing use the constructor values rather than the map.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.PaywallScreenSubscribeBtnClicked.CtaText

public class PaywallScreenSubscribeBtnClicked(
    public val ctaText: CtaText,
    public val plan: String,
    public val discountPercentage: Int,
    public val discountType: String,
) : AnalyticsEvent2 {
    public override val name: String
        get() = "paywall_scrn_start_btn"

    /**
     * Built once in init; every constructor value is a val, so the map stays in step with them.
     */
    private val properties: Map<String, String>

    /**
     * The keys are fixed and action is always subscribe; discountPercentage is stringified, so 15
     * becomes "15", and cta_text takes ctaText's analyticsValue rather than its toString.
     */
    init {
        properties = mapOf(
            "action" to "subscribe",
            "cta_text" to ctaText.analyticsValue,
            "plan" to plan,
            "discount_percentage" to discountPercentage.toString(),
            "discount_type" to discountType,
        )
    }

    public override fun properties(): Map<String, String> = properties

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaywallScreenSubscribeBtnClicked) {
            return false
        }
        val that = other
        if (ctaText != that.ctaText) {
            return false
        }
        if (plan != that.plan) {
            return false
        }
        if (discountPercentage != that.discountPercentage) {
            return false
        }
        if (discountType != that.discountType) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var res = ctaText.hashCode()
        res = res * 31 + plan.hashCode()
        res = res * 31 + discountPercentage.hashCode()
        res = res * 31 + discountType.hashCode()
        return res
    }

    /**
     * Here ctaText prints through its own toString, unlike the analytics map, which uses
     * analyticsValue.
     */
    public override fun toString(): String = "PaywallScreenSubscribeBtnClicked(ctaText=" +
        ("" + ctaText) + ", plan=" + plan + ", discountPercentage=" + discountPercentage +
        ", discountType=" + discountType + ")"
}
