package unnamed

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.domain.entities.enums.PaywallVideoVariant
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

/**
 * Every field has a default, so PaywallUiState() is a valid starting state: year plan preselected,
 * SUBSCRIBE_NOW footer, no banner, popup or video session, not loading and no error screen. The
 * banner and the popup show the offered discount; the top media is the video's variant, null for
 * the illustration.
 */
data class PaywallUiState(
    val openingContext: OpeningContext? = null,
    val screenContent: PaywallScreenUiState? = null,
    val planDiscountBanner: OfferedDiscount? = null,
    val selectedPlan: PlanUiType = PlanUiType.Year,
    val paywallCTAFooterVariant: PaywallCTAFooterVariants = PaywallCTAFooterVariants.SUBSCRIBE_NOW,
    val discountPopup: OfferedDiscount? = null,
    val isExiting: Boolean = false,
    val isLoading: Boolean = false,
    val showErrorScreen: Boolean = false,
    val topMediaConfig: PaywallVideoVariant? = null,
    val isContextualPaywallEnabled: Boolean = false,
    val paywallVideoVariant: PaywallVideoVariant = PaywallVideoVariant.SERIOUS_RENTAVO,
    val isRtlLocale: Boolean = false,
    val videoSession: RevenueBridgeHandle? = null,
)
