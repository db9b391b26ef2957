/*
 * Pairs the paywall opening context with its RevenueCat offering; both are optional.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.revenuecat.purchases.Offering

data class PaywallShownEventState(
    val openingContext: AnalyticsEvent.PaywallScreen.OpeningContext?,
    val config: Offering?,
)
