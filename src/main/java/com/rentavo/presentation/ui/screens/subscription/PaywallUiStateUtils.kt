/*
 * Shared helpers for paywall view models. One maps a purchase result to error reporting, analytics
 * events and callbacks. Two build paywall UI state keyed by the current language code.
 * observePaywallUiState re-runs the caller's transform whenever the language code changes, drops
 * null states, and turns any failure into an analytics event, an error message and the failure
 * callback. observePaywallUiStateIn shares that flow as a StateFlow in the navigation view model's
 * scope.
 */
package com.rentavo.presentation.ui.screens.subscription

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.presentation.revenue.MakePurchaseException
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import unnamed.ChatConfig
import unnamed.LogHolder
import unnamed.PaywallError
import unnamed.PurchaseFailedException

object PaywallUiStateUtils {
    /**
     * Success with true calls onSuccess. Success with false reports a runtime error and tracks an
     * event without calling either callback. Failures are split by exception type, and each one is
     * passed to the logger after its branch.
     */
    fun handlePurchaseResult(
        navigation: NavDirectionsViewModelImpl,
        result: Result<Boolean>,
        analytics: AnalyticsImpl,
        context: Context,
        onFailure: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        result.fold(
            onSuccess = { isEntitlementActive ->
                if (isEntitlementActive) {
                    onSuccess()
                } else {
                    navigation.reportRuntimeError()
                    analytics.trackEvent(PaywallError("Entitlement isn't active or BE didn't receive payload"), null)
                }
            },
            onFailure = {
                when (it) {
                    is MakePurchaseException -> {
                        // Cancelled purchases show no error message but are still tracked in
                        // analytics.
                        if (!it.isCancelled) {
                            navigation.handleErrorMessage("", it, false)
                        }
                        analytics.trackEvent(PaywallError(it.purchaseErrorMessage), null)
                    }
                    is PurchaseFailedException -> {
                        // Only this failure type shows the fixed retry string and calls onFailure.
                        // The other failure branches leave onFailure uncalled.
                        navigation.reportErrorWithMessage(
                            message = context.getString(
                                R.string.str_purchase_failed_try_again
                            )
                        )
                        analytics.trackEvent(PaywallError(it.message.orEmpty()), null)
                        onFailure.invoke()
                    }
                    else -> {
                        analytics.trackEvent(PaywallError(it.message.orEmpty()), null)
                        navigation.handleErrorMessage("", it, false)
                    }
                }
                LogHolder.logger.error(it)
            }
        )
    }

    /**
     * Each language code is passed to transform, and flatMapLatest cancels the previous inner flow
     * when a new code arrives. Null states are dropped, and onState runs for each remaining state
     * before it is emitted downstream.
     */
    fun <T : Any> observePaywallUiState(
        navigation: NavDirectionsViewModelImpl,
        handler: LanguageCodeStateHandler,
        transform: (String) -> Flow<T?>,
        onFailure: () -> Unit,
        onState: (T) -> Unit,
        analytics: AnalyticsImpl,
        config: ChatConfig,
    ): Flow<T> {
        // flowOn moves everything above it onto the IO dispatcher, including transform, onState
        // and the catch handler, while the collector keeps its own context.
        return handler.observeCurrentLanguageCode()
            .flatMapLatest { transform(it) }
            .mapNotNull { it }
            .onEach(onState)
            .catch { error ->
                analytics.trackEvent(PaywallError(error.message.orEmpty()), null)
                navigation.handleErrorMessage("", error, false)
                // catch only sees upstream errors, including those thrown by onState. After it
                // runs, the flow completes, so no further states arrive until it is collected
                // again.
                onFailure.invoke()
            }
            .flowOn(Dispatchers.IO)
    }

    fun <T : Any> observePaywallUiStateIn(
        navigation: NavDirectionsViewModelImpl,
        handler: LanguageCodeStateHandler,
        transform: (String) -> Flow<T?>,
        onFailure: () -> Unit,
        onState: (T) -> Unit,
        analytics: AnalyticsImpl,
        config: ChatConfig,
    ): StateFlow<T?> {
        // The value is null until the first state arrives. WhileSubscribed without a timeout stops
        // the upstream as soon as the last subscriber leaves, and restarts it, re-running
        // transform, on the next subscription.
        return observePaywallUiState(
            navigation = navigation,
            handler = handler,
            transform = transform,
            onFailure = onFailure,
            onState = onState,
            analytics = analytics,
            config = config
        ).stateIn(
            scope = navigation.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )
    }
}
