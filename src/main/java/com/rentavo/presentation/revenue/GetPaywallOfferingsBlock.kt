/*
 * Resolves the paywall's active and base offering ids, fetches the offerings, and returns the
 * active offering with an optional base offering and the discount source.
 */
package com.rentavo.presentation.revenue

import unnamed.Logger
import unnamed.PaywallOfferings

internal suspend fun GetRevenueCatOfferingsUseCase.getPaywallOfferings(): Result<PaywallOfferings> {
    val ids = offeringIdUseCase.resolvePaywallOfferingId()
    // Only the active id is checked here; a blank base id just finds no base offering.
    if (ids.activeId.isBlank()) {
        return Result.failure(EmptyOfferingId())
    }
    val (activeId, baseId) = ids.activeId to ids.baseId

    return fetchOfferings(activeId).mapCatching { offerings ->
        val active = offerings.all[activeId] ?: throw NoOfferingException(activeId)
        // Base is null when it equals the active id or is missing from the fetched map; only a
        // missing active offering fails.
        val base = if (activeId == baseId) null else offerings.all[baseId]
        Logger.debug("[paywall-discount] display offerings: active=${active.identifier} base=${base?.identifier} (shown on paywall UI)")
        PaywallOfferings(active = active, base = base, discountSource = ids.discountSource)
    }
}
