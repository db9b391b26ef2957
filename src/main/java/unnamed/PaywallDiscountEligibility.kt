package unnamed

import com.rentavo.domain.usecase.PaywallDiscountSource

/** Whether the paywall discounts are offered at all (the discount flags). */
class DiscountFlags(val enabled: Boolean)

/**
 * Which offering the paywall shows: the plan of the discount whose window is open now
 * (`resolveDismissDiscount`), looked up by its discount value in the config's
 * `androidDiscountedPaywallPlans`, else the base plan (`subscriptionPlanId`).
 */
object PaywallDiscountEligibility {
    fun evaluate(
        configuration: UserConfiguration,
        discountLocalState: PaywallDiscountLocalState,
        currentTimeMillis: Long,
        discountFlagsEnabled: Boolean,
        kind: LoggerImpl,
    ): PaywallOfferingIds {
        val baseId = configuration.subscriptionPlanId
        if (!discountFlagsEnabled) return PaywallOfferingIds(baseId, baseId, null)
        val source = resolveDismissDiscount(
            user = configuration,
            local = discountLocalState,
            nowEpochMillis = currentTimeMillis,
            hasActiveEntitlement = false,
            launchEntrypoint = null,
        ).source ?: return PaywallOfferingIds(baseId, baseId, null)
        val discountValue = when (source) {
            PaywallDiscountSource.ENTRY -> configuration.discountedPaywallDiscountValue.toString()
            PaywallDiscountSource.DISMISS -> configuration.paywallDismissDiscountValue
        }
        val discountedId = configuration.androidDiscountedPaywallPlans[discountValue]
            ?: run {
                kind.logWarning("[paywall-discount] no plan for a $discountValue% discount, showing the base plan")
                return PaywallOfferingIds(baseId, baseId, null)
            }
        return PaywallOfferingIds(discountedId, baseId, source)
    }
}
