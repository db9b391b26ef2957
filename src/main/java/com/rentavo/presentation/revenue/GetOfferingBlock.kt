/*
 * Reads the onboarding offering id and fetches that one offering as a Result.
 */
package com.rentavo.presentation.revenue

import com.revenuecat.purchases.Offering

internal suspend fun GetRevenueCatOfferingsUseCase.getOffering(): Result<Offering> {
    val offeringId = offeringIdUseCase.getOnboardingScreens()
    if (offeringId.isBlank()) {
        return Result.failure(EmptyOfferingId())
    }

    // If the fetched map lacks the id, mapCatching turns the thrown NoOfferingException into a
    // failure.
    return fetchOfferings(offeringId).mapCatching { offerings ->
        offerings.all[offeringId] ?: throw NoOfferingException(offeringId)
    }
}
