/*
 * Wraps RevenueCat's callback-based offerings fetch in a suspending call that returns a Result.
 * Callers get either the current offering alone or all Offerings for the paywall. Both public
 * calls switch to the dispatcher's io context before fetching.
 */
package com.rentavo.presentation.revenue

import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ChatConfig as DispatcherProvider
import kotlin.coroutines.resume

class GetRevenueCatOfferingsUseCase(
    private val onboardingAndSsoUseCase: OnboardingAndSsoUseCase,
    private val revenueCatInstance: RevenueCatInstance,
    private val dispatcher: DispatcherProvider,
) {

    suspend fun getOffering(): Result<Offering?> = withContext(dispatcher.io) {
        // A fetch that succeeds but has no current offering gives success(null), not a failure; a
        // fetch error stays a failure.
        fetchOfferings("current").map { it.current }
    }

    internal suspend fun getPaywallOfferings(): Result<Offerings> = withContext(dispatcher.io) {
        fetchOfferings("paywall")
    }

    // offeringId only labels the error; all offerings are fetched
    private suspend fun fetchOfferings(offeringId: String): Result<Offerings> {
        val purchasesInstance = revenueCatInstance.get()
        // Each callback resumes the continuation, so a store error comes back as a failed Result
        // carrying an IllegalStateException instead of being thrown.
        return suspendCancellableCoroutine { cont ->

            purchasesInstance.getOfferingsWith(
                onError = { error ->
                    cont.resume(
                        Result.failure(
                            IllegalStateException("Failed to fetch offerings ($offeringId): ${error.message}"),
                        ),
                    )
                },
                onSuccess = { offerings ->
                    cont.resume(Result.success(offerings))
                },
            )
        }
    }
}
