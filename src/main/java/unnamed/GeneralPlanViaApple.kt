package unnamed

import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

/**
 * A plan bought on the App Store (another device's store), of the given length.
 */
internal data class GeneralPlanViaApple(
    val planType: PlanUiType,
) : SubscriptionPlan()
