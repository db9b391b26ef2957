/*
 * Holds a nullable paywall opening context and a nullable RevenueCat Offering together.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.revenuecat.purchases.Offering

internal data class ScreenTypeReadiness(
    val openingContext: AnalyticsEvent.PaywallScreen.OpeningContext?,
    val config: Offering?,
)
