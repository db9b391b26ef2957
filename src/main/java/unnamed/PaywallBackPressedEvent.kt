package unnamed

import com.rentavo.analytics.AnalyticsEvent

/**
 * The paywall left by the system back: the dismiss event `PaywallScreenCloseBtnClicked` sends for
 * the close button, with the back press as the place it was dismissed from.
 */
data object PaywallBackPressedEvent : AnalyticsEvent {
    override val name: String get() = "paywall_scrn_dismiss_btn"
    override val properties: Map<String, Any?> = mapOf("dismiss_scrn_loc" to "system_back")
}
