package com.rentavo.presentation

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.revenue.BackendSubscriptionSync
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope
import unnamed.Logger
import unnamed.ReplayMeta
import unnamed.SubscriptionSource

class RevenueHandler(
    val dataManager: AppDataStore,
    val settingsUseCase: GetSettingsInfoUseCase,
    val subscriptionSource: SubscriptionSource,
    val revenueTracker: BackendSubscriptionSync,
) {
    
    /**
     * isInitialized is true even when the fetch fails; a failure shows only as a null
     * serverSubscription plus its message in errorMessage.
     */
    suspend fun refreshRevenue(): PurchaseState = coroutineScope {
        val subscriptionResult = dataManager.getSubscription()
        PurchaseState(
            serverSubscription = subscriptionResult.getOrNull()?.data,
            isInitialized = true,
            errorMessage = subscriptionResult.exceptionOrNull()?.message,
        )
    }
    
    suspend fun loadRevenueInfo() {
        try {
            // A failed restore is only logged, so the settings refresh and sync below still run.
            subscriptionSource.restorePurchases()
        } catch (exception: CancellationException) {
            // Rethrown before the Throwable catch so coroutine cancellation is not swallowed as an
            // ordinary failure.
            throw exception
        } catch (throwable: Throwable) {
            Logger.logger.log("Failed to restore purchases: ${throwable.message}")
        }

        val settingsResponse = try {
            settingsUseCase()
        } catch (exception: CancellationException) {
            throw exception
        } catch (throwable: Throwable) {
            Logger.logger.log("Failed to refresh settings: ${throwable.message}")
            null
        }

        val serverSubscription = settingsResponse?.subscription
        // Sync runs only when settings loaded and carry a subscription; otherwise nothing is
        // synced.
        if (settingsResponse != null && serverSubscription != null) {
            revenueTracker.syncSubscription(settingsResponse, serverSubscription)
        }
    }
    
    suspend fun observeState(state: ReplayMeta) {
        state.map { entry ->
            val snapshot = revenueTracker.build(
                currentSubscription = state.serverSubscription,
                subscriptionStatus = entry.first,
                subscriptionVersion = entry.second,
            )

            // A null snapshot stores nothing and logs nothing.
            if (snapshot != null) {
                dataManager.storeSubscription(snapshot)
                Logger.logger.log("Stored subscription with timestamp: ${snapshot.createdAt}")
            }
        }
    }
}
