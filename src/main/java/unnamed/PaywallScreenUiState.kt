package unnamed

import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType
import com.revenuecat.purchases.Offering

/**
 * Screen state for the paywall. Texts arrive as ready strings (the button title and the benefits
 * too). offering and discountedPlan may be null.
 */
data class PaywallScreenUiState(
    val plans: List<PlanUiState>,
    val unlockAppTitle: String,
    val buttonTitle: String,
    val screenTitle: String,
    val priceAreIn: String,
    val autoRenewal: String,
    val translatingButtonTitle: String,
    val offering: Offering?,

    val isAvatarEnabled: Boolean,
    val benefitsTitle: String,
    val benefitsSubtitle: String,
    val benefits: List<String>,

    val securedByApple: String,
    val mostPopular: String,
    val percentageOfAllPlans: String,
    val oneTimeOnly: String,
    val specialOffer: String,
    val isRtlLocale: Boolean,
    val discountedPlan: PlanUiType?
)
