package unnamed

import com.rentavo.domain.entities.DismissersDiscountType
import com.rentavo.domain.usecase.PaywallDiscountSource

/** The remote config offers a discount when the paywall is dismissed. */
val UserConfiguration.isDismissOffering: Boolean
    get() = dismissersDiscount.enabled

/** The remote config offers a discount when the paywall is reached. */
val UserConfiguration.isEntryOffering: Boolean
    get() = discountedPaywall.enabled

/** The discount that applies now; a null source when none does. */
data class DismissDiscountResolution(val source: PaywallDiscountSource?)

/**
 * Picks the discount whose window is open now: an accepted entry offer first, then the dismiss
 * offer (a limited-time one counts down from when it was offered, a one-time one from its
 * acceptance, unless it was declined for good). Nothing applies to a user with an entitlement.
 */
fun resolveDismissDiscount(
    user: UserConfiguration,
    local: PaywallDiscountLocalState,
    nowEpochMillis: Long,
    hasActiveEntitlement: Boolean,
    launchEntrypoint: String?,
): DismissDiscountResolution {
    if (hasActiveEntitlement) return DismissDiscountResolution(null)
    val entryEnds = local.discountedPaywallAcceptedOfferWindowEndsAtEpochMillis
    if (user.isEntryOffering && entryEnds != null && nowEpochMillis < entryEnds) {
        return DismissDiscountResolution(PaywallDiscountSource.ENTRY)
    }
    if (!user.isDismissOffering) return DismissDiscountResolution(null)
    val dismissEnds = when (user.dismissersDiscount.discountType) {
        DismissersDiscountType.LIMITED_TIME -> local.discountWindowEndsAtEpochMillis
        DismissersDiscountType.ONETIME ->
            local.acceptedOfferWindowEndsAtEpochMillis.takeUnless { local.oneTimeOfferPermanentlyDeclined }
    }
    val open = dismissEnds != null && nowEpochMillis < dismissEnds
    return DismissDiscountResolution(if (open) PaywallDiscountSource.DISMISS else null)
}

/** The popup was offered. */
data object PopupOffered : com.rentavo.presentation.revenue.paywall.PaywallDiscountEvent

/** The popup was not offered. */
data object PopupSkipped : com.rentavo.presentation.revenue.paywall.PaywallDiscountEvent
