package unnamed

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

/** What the paywall screen hands its view model (`PaywallViewModel.onIntent`). */
sealed interface PaywallScreenIntent

/** The screen opened in the given context. */
data class InitPaywall(val openingContext: OpeningContext) : PaywallScreenIntent

/** The screen is closing: the avatar and the video stop. */
data object PaywallScreenCloseClick : PaywallScreenIntent

data object TermsClick : PaywallScreenIntent

data object PrivacyPolicyClick : PaywallScreenIntent

/** The close button (top right). */
data object CloseButtonClick : PaywallScreenIntent

/** The system back. */
data object BackPress : PaywallScreenIntent

data object TranslateClick : PaywallScreenIntent

data class SelectPlan(val plan: PlanUiType) : PaywallScreenIntent

data object SubscribeClick : PaywallScreenIntent

/** The discount popup's redeem button. */
data object DiscountPopupRedeem : PaywallScreenIntent

/** The discount popup is dismissed. */
data object DiscountPopupDismiss : PaywallScreenIntent
