package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R

/** From the middle paywall to the paywall, carrying the opening context (argument "openingContext"). */
data class ActionMiddlePaywallFragmentToPaywall(val openingContext: OpeningContext?) : NavDirections {
    override val actionId: Int get() = R.id.action_middlePaywallFragment_to_paywall
    override val arguments: Bundle get() = Bundle().apply { putSerializable("openingContext", openingContext) }
}
