package unnamed

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.domain.entities.enums.PaywallVideoVariant
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallTopImageType
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

/**
 * Every field has a default, so PaywallUiState() is a valid starting state: year plan preselected,
 * SUBSCRIBE_NOW footer, no banner, popup or video session, not loading and no error screen.
 */
data class PaywallUiState(
    val openingContext: OpeningContext? = null,
    val screenContent: PaywallScreenUiState? = null,
    val planDiscountBanner: PlanDiscountBanner? = null,
    val selectedPlan: PlanUiType = PlanUiType.Year,
    val paywallCTAFooterVariant: PaywallCTAFooterVariants = PaywallCTAFooterVariants.SUBSCRIBE_NOW,
    val discountPopup: OfferPopupUiState? = null,
    val isLoading: Boolean = false,
    val showErrorScreen: Boolean = false,
    val avatarVisemesHolder: EventFlow = DefaultEventFlow,
    val topImageType: PaywallTopImageType = PaywallTopImageType.Illustration,
    val isContextualPaywallEnabled: Boolean = false,
    val paywallVideoVariant: PaywallVideoVariant = PaywallVideoVariant.SERIOUS_RENTAVO,
    val isRtlLocale: Boolean = false,
    val videoSession: RentavoVideoSession? = null,
)
