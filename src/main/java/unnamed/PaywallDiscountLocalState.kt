/*
 * Serializable record of which discount popups were shown or declined and when offer windows end,
 * in epoch milliseconds.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable data class PaywallDiscountLocalState(
  public val discountWindowEndsAtEpochMillis: Long? = null,
  public val hasShownDismissDiscountPopup: Boolean = false,
  public val oneTimeOfferPermanentlyDeclined: Boolean = false,
  public val acceptedOfferWindowEndsAtEpochMillis: Long? = null,
  public val hasShownDiscountedPaywallPopup: Boolean = false,
  public val discountedPaywallAcceptedOfferWindowEndsAtEpochMillis: Long? = null
) {
  companion object {
    /**
     * Shared starting value with no window end times and every flag false.
     */
    val DEFAULT: PaywallDiscountLocalState = PaywallDiscountLocalState()
  }
}
