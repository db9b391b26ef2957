package com.rentavo.presentation

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.revenue.BackendSubscriptionState
import com.rentavo.presentation.revenue.BackendSubscriptionSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.EntitlementSource
import unnamed.Logger
import unnamed.ReplayMeta

/**
 * Resolves the user's [SubscriptionState] from the backend's subscription, with RevenueCat's
 * active entitlement as the fallback, and keeps the state last resolved or set.
 */
class RevenueHandler(
    val dataManager: AppDataStore,
    val settingsUseCase: GetSettingsInfoUseCase,
    val subscriptionSource: EntitlementSource,
    val revenueTracker: BackendSubscriptionSync,
) {
    private val state = MutableStateFlow<SubscriptionState?>(null)

    /** The state last resolved or set; null before the first. */
    val subscriptionState: StateFlow<SubscriptionState?> = state.asStateFlow()

    fun setSubscriptionState(subscriptionState: SubscriptionState) {
        state.value = subscriptionState
    }

    /**
     * No backend subscription is Free, one a business provides is PremiumForFree, any other is
     * Premium. When the backend has none but RevenueCat reports an active entitlement, the
     * purchase is handed to the backend and the user counts as Premium; a failed RevenueCat lookup
     * is only logged and leaves Free.
     */
    suspend fun observeState(subscription: ReplayMeta?): SubscriptionState {
        val resolved = when {
            subscription?.businessInfo != null -> SubscriptionState.PremiumForFree
            subscription != null -> SubscriptionState.Premium
            else -> {
                val entitlement = subscriptionSource.get()
                    .onFailure { Logger.log("No RevenueCat entitlement: ${it.message}") }
                    .getOrNull()
                if (entitlement != null) {
                    revenueTracker.sync(entitlement, BackendSubscriptionState.NONE)
                    SubscriptionState.Premium
                } else {
                    SubscriptionState.Free
                }
            }
        }
        state.value = resolved
        return resolved
    }

    suspend fun getSubscriptionState(subscription: ReplayMeta?): SubscriptionState =
        observeState(subscription)
}
