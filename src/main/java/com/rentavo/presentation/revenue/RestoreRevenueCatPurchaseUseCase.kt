/*
 * Restores RevenueCat purchases. When an active entitlement exists, it tells the backend and
 * refreshes the data that depends on the subscription. invoke gathers the outcome into a Result
 * and turns a failure into RestoreFailure. It then reports one analytics event for that result and
 * returns it. Cancellation during the restore is rethrown before any event.
 */
package com.rentavo.presentation.revenue

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.PurchaseBackendGateway
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.awaitRestore
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AppLogger
import unnamed.PurchaseRequestMapper
import unnamed.RestoreFailure
import unnamed.RestorePurchaseFailed
import unnamed.RestorePurchaseSuccess
import unnamed.RestoreRevenueCatResult

class RestoreRevenueCatPurchaseUseCase(
    private val revenueCatInstance: RevenueCatInstance,
    private val purchaseBackendGateway: PurchaseBackendGateway,
    private val purchaseRequestMapper: PurchaseRequestMapper,
    private val App: AnalyticsImpl,
    private val getSettingsInfoUseCase: GetSettingsInfoUseCase,
    private val subscriptionRefreshUseCase: RefreshSubscriptionDependentDataUseCaseImpl,
) {
    suspend operator fun invoke(): RestoreRevenueCatResult {

        // Cancellation is rethrown instead of being reported as a failure
        val restoreResult: Result<CustomerInfo> = try {
            Result.success(revenueCatInstance.get().awaitRestore())
        } catch (e: Throwable) {
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }

        val outcome: Result<RestoreRevenueCatResult> = restoreResult.fold(
            onSuccess = { customerInfo ->
                val userId = customerInfo.managementURL?.host ?: customerInfo.originalAppUserId
                val activeEntitlement = customerInfo.entitlements.active.values.firstOrNull()
                if (activeEntitlement == null) {
                    Result.success(RestoreRevenueCatResult.NothingToRestore)
                } else {
                    // Only the first active entitlement is sent. The refresh runs only after the
                    // backend call succeeds. map then runs for any success, whether the returned
                    // Boolean is true or false.
                    notifyBackendAboutPurchase(customerInfo, activeEntitlement)
                        .onSuccess { subscriptionRefreshUseCase.invoke() }
                        .map {
                            val userEmail = getUserEmail()
                            AppLogger.info(
                                "Restored user with ID: $userId, email: $userEmail, entitlement: ${activeEntitlement.identifier}",
                            )
                            RestoreRevenueCatResult.EmailSuccess(userEmail ?: userId)
                        }
                }
            },
            onFailure = { Result.failure(it) },
        )

        // RestoreFailure wraps whatever error the restore or the backend call produced, so the
        // when below covers every kind of result.
        val result = outcome.getOrElse { RestoreFailure(it) }

        // An error without a message is reported as "Unknown error". NothingToRestore still counts
        // as a successful restore event.
        val event = when (result) {
            is RestoreFailure -> RestorePurchaseFailed(result.error.message ?: "Unknown error")
            RestoreRevenueCatResult.NothingToRestore -> RestorePurchaseSuccess("No active entitlements found")
            is RestoreRevenueCatResult.EmailSuccess -> RestorePurchaseSuccess(result.email)
        }
        App.trackEvent(event, null)

        return result
    }

    /**
     * A failed settings load gives null, which makes the caller fall back to userId.
     */
    private suspend fun getUserEmail(): String? {
        val settingsResult = getSettingsInfoUseCase(false)
        val userEmail = settingsResult.getOrNull()?.email
        return userEmail
    }

    /**
     * Builds the payload with the same PurchaseRequestMapper that ActiveEntitlementSource imports
     * as AppSettings, keyed by the entitlement identifier, and returns the gateway's Result
     * unchanged.
     */
    suspend fun notifyBackendAboutPurchase(
        customerInfo: CustomerInfo,
        entitlementInfo: EntitlementInfo,
    ): Result<Boolean> {
        val payload = purchaseRequestMapper.toPurchaseRequest(customerInfo, entitlementInfo.identifier)
        return purchaseBackendGateway.turnOnRevenueCatSubscription(payload)
    }
}
