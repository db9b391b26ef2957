package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.PlansScreen.AnalyticPlan
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

/** The learner's plan as the plans screen shows it: where it was bought, or who provides it. */
sealed class SubscriptionPlan

/** A plan bought in this app's store (Google Play), of the given length. */
data class ViaStorePlan(val planType: PlanUiType) : SubscriptionPlan()

/** A plan bought on the web, of the given length; [url] is where it is managed. */
data class ViaWebPlan(val planType: PlanUiType, val url: String?) : SubscriptionPlan()

/** No plan the screen can tell (none active, or one no paywall plan unlocks). */
object UndefinedPlan : SubscriptionPlan()

/** The analytics value of a plan length. */
fun PlanUiType.toAnalyticPlan(): AnalyticPlan = when (this) {
    PlanUiType.Month -> AnalyticPlan.monthly
    PlanUiType.ThreeMonth -> AnalyticPlan.three_months
    PlanUiType.Year -> AnalyticPlan.yearly
}

/** The plans screen was shown with the learner's plan. */
data class PlansScreenEvent(val plan: AnalyticPlan) : AnalyticsEvent {
    override val name: String get() = "plans_screen_shown"
    override val properties: Map<String, Any?> get() = mapOf("plan" to plan.name)
}
