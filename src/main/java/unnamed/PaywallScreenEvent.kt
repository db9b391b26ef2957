/*
 * Analytics event named "paywall_scrn" whose properties map is built once, in init, from the
 * constructor values. The opening context is reduced to a coarser paywall_context string and is
 * also mapped to a contextual variant, and the paywall JSON is stored in its string form. Enum
 * fields are compared by identity and the others by value, matching the fields folded into
 * hashCode.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.ContextualPaywallVariant
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.PaywallBackground

class PaywallScreenEvent(val openingContext: OpeningContext, val paywallType: String, val paywallJson: kotlinx.serialization.json.JsonObject, val discountPercentage: Int, val discountType: String, val paywallBackground: PaywallBackground) : AnalyticsEvent2, GrpcEvent {

    override val name: String get() = "paywall_scrn"



    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PaywallScreenEvent == false) return false
        val other1 = other as PaywallScreenEvent
        if (this.openingContext !== other1.openingContext) return false
        if (this.paywallType != other1.paywallType) return false
        if (this.paywallJson != other1.paywallJson) return false
        if (this.discountPercentage != other1.discountPercentage) return false
        if (this.discountType != other1.discountType) return false
        return this.paywallBackground === other1.paywallBackground
    }

    @Override
    public override fun hashCode(): Int {
        var result = openingContext.hashCode()
        result = result * 31 + paywallType.hashCode()
        result = result * 31 + paywallJson.hashCode()
        result = result * 31 + discountPercentage
        result = result * 31 + discountType.hashCode()
        result = result * 31 + paywallBackground.hashCode()
        return result
    }

    @Override
    public override fun toString(): String {
        return "PaywallScreen(openingContext=" + this.openingContext + ", paywallType=" + this.paywallType + ", paywallJson=" + this.paywallJson + ", discountPercentage=" + this.discountPercentage + ", discountType=" + this.discountType + ", paywallBackground=" + this.paywallBackground + ')'
    }

    /**
     * Assigned only in init, so it reflects the constructor values and never changes afterwards.
     */
    override val properties: Map<String, String>

    init {
        // The "home" default stays for home_after_lesson and home_before_lesson, whose branch
        // leaves it unchanged.
        var paywallContext = "home"
        when (openingContext) {
            OpeningContext.onboarding -> {
                paywallContext = openingContext.name
            }

            OpeningContext.home -> {
                paywallContext = openingContext.name
            }

            OpeningContext.settings -> {
                paywallContext = openingContext.name
            }

            OpeningContext.lessons -> {
                paywallContext = openingContext.name
            }

            OpeningContext.practice -> {
                paywallContext = openingContext.name
            }

            // Lesson-like contexts collapse into "lessons"; e.g. scenario reports "lessons" as its
            // context but SCENARIOS as its variant.
            OpeningContext.classic_lesson, OpeningContext.scenario, OpeningContext.content_based -> {
                paywallContext = "lessons"
            }

            OpeningContext.home_after_lesson, OpeningContext.home_before_lesson -> {}

            // Both lesson-relative settings contexts report plain "settings".
            OpeningContext.settings_before_lesson, OpeningContext.settings_after_lesson -> {
                paywallContext = "settings"
            }
        }

        // As an expression, this when must cover every OpeningContext, so a new enum entry fails
        // to compile until it is mapped; e.g. home_after_lesson gives context "home" and variant
        // CROWN.
        val contextualPaywallVariant  = when(openingContext) {
            OpeningContext.home, OpeningContext.settings, OpeningContext.onboarding, OpeningContext.settings_before_lesson, OpeningContext.home_before_lesson -> {
                ContextualPaywallVariant.PRE_LESSON_REGULAR
            }
            OpeningContext.settings_after_lesson, OpeningContext.home_after_lesson -> {
                ContextualPaywallVariant.CROWN
            }
            OpeningContext.classic_lesson, OpeningContext.lessons -> {
                ContextualPaywallVariant.CLASSIC_LESSON
            }
            OpeningContext.scenario -> {
                ContextualPaywallVariant.SCENARIOS
            }
            OpeningContext.content_based -> {
                ContextualPaywallVariant.READ_N_TALK
            }
            OpeningContext.practice -> {
                ContextualPaywallVariant.PRACTICE
            }
        }
        // The variant and background are reported by their kind strings, not by enum names, and
        // the discount percentage as decimal text.
        properties = mapOf(
            "paywall_context" to paywallContext,
            "paywall_type" to paywallType,
            "paywall_configs" to paywallJson.toString(),
            "discount_percentage" to discountPercentage.toString(),
            "discount_type" to discountType,
            "contextualPaywallVariant" to contextualPaywallVariant.kind,
            "paywall_background" to paywallBackground.kind
        )
    }
}
