package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R
import com.rentavo.presentation.SubscriptionState

/** To the paywall, opened in the given context (argument "openingContext", as PaywallFragmentArgs reads it). */
data class PaywallDestination(val openingContext: OpeningContext) : NavDirections {
    override val actionId: Int get() = R.id.toPaywall
    override val arguments: Bundle get() = Bundle().apply { putSerializable("openingContext", openingContext) }
}

/** To the lesson screen, with the user's subscription and whether the lesson is locked. */
data class StartLessonDirections(val subscriptionState: SubscriptionState, val isLocked: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.toLesson
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("subscriptionState", subscriptionState)
            putBoolean("isLocked", isLocked)
        }
}
