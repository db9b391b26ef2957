/*
 * Buys a selected package through RevenueCat, then reports the purchase to the backend. When both
 * steps succeed, it refreshes subscription-dependent data. The purchase callback maps customer
 * info and the entitlement id into a payload. makePurchase passes a purchase failure straight
 * through; otherwise it hands the payload to the gateway, whose Result becomes the overall result.
 * startTrial uses the same path for the current offering's annual package.
 */
package com.rentavo.presentation.revenue

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.PurchaseBackendGateway
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import unnamed.AppLogger
import unnamed.PurchasePayload
import unnamed.PurchaseRequestMapper
import unnamed.SelectedPlan
import kotlin.coroutines.resume

class MakeRevenueCatPurchaseUseCase(
    private val activity: FragmentActivity,
    private val purchaseBackendGateway: PurchaseBackendGateway,
    private val revenueCatInstance: RevenueCatInstance,
    private val json: Json,
    private val App: AnalyticsImpl,
    private val purchaseRequestMapper: PurchaseRequestMapper,
    private val subscriptionRefreshUseCase: RefreshSubscriptionDependentDataUseCaseImpl,
) {

    suspend fun makePurchase(plan: SelectedPlan, isTrialActiveForPaywall: Boolean): Result<Boolean> {
        val purchaseResult = launchPurchase(plan.rcPackage, plan.entitlementId, isTrialActiveForPaywall)
        // A failed purchase skips the backend call. After the store reports success, the gateway's
        // Result is returned, so a backend failure also fails the whole call.
        val result = purchaseResult.fold(
            onSuccess = { payload -> notifyBackendAboutPurchase(payload) },
            onFailure = { error -> Result.failure(error) },
        )
        // The refresh runs only when the backend accepted the purchase; any failure returns
        // without touching subscription-dependent data.
        if (result.isSuccess) {
            subscriptionRefreshUseCase.invoke()
        }
        return result
    }

    /**
     * The trial screen's start: the current offering's annual plan (the one the trial screen
     * prices) bought as makePurchase buys a plan, with its trial; a failure is thrown to the
     * caller's error handler. The store launches from the activity this use case holds, so the
     * caller's context is not needed for it.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun startTrial(context: Context): Boolean {
        // The offerings are awaited directly on the instance. A null current offering and a
        // missing annual package both lead to the same exception.
        val annual = revenueCatInstance.get().awaitOfferings().current?.annual
            ?: throw GeneralRevenueCatException("Offering should have annual plan")
        // getOrThrow rethrows a purchase or gateway failure, so the Boolean returned on success is
        // the gateway's value.
        return makePurchase(SelectedPlan(annual, "Yearly"), isTrialActiveForPaywall = true).getOrThrow()
    }

    private suspend fun launchPurchase(
        purchasePackage: Package,
        entitlementId: String,
        isTrialActiveForPaywall: Boolean,
    ): Result<PurchasePayload> {
        val purchasesInstance = revenueCatInstance.get()
        // Logs the exact offering, package, product and price handed to the purchase flow, so the
        // chosen plan can be checked against what the paywall showed.
        AppLogger.debug(
            "[paywall-discount] launching purchase: offering=${purchasePackage.presentedOfferingContext.offeringIdentifier} " +
                "package=${purchasePackage.identifier} productId=${purchasePackage.product.id} " +
                "price=${purchasePackage.product.price.formatted} " +
                "entitlement=$entitlementId (this is the plan that goes into the purchase flow)",
        )
        // The purchase UI is launched from the activity this use case holds, not from a
        // caller-supplied context.
        return suspendCancellableCoroutine { cont ->
            val params = PurchaseParams.Builder(activity, purchasePackage).build()

            // On success the customer info and the entitlement id are mapped into the backend
            // payload; on error the store message is wrapped with the package identifier.
            purchasesInstance.purchaseWith(
                params,
                onError = { error, _ ->
                    cont.resume(
                        Result.failure(
                            IllegalStateException("Purchase of ${purchasePackage.identifier} failed: ${error.message}"),
                        ),
                    )
                },
                onSuccess = { _, customerInfo ->
                    cont.resume(Result.success(purchaseRequestMapper.toPurchaseRequest(customerInfo, entitlementId)))
                },
            )
        }
    }

    /**
     * Returns the gateway's Result unchanged; makePurchase decides from it whether to refresh.
     */
    private suspend fun notifyBackendAboutPurchase(payload: PurchasePayload): Result<Boolean> {
        return purchaseBackendGateway.turnOnRevenueCatSubscription(payload)
    }
}
