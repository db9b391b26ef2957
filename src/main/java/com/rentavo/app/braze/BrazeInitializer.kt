/*
 * Keeps the Braze SDK's current user in step with the signed-in user. A feature toggle is read
 * once and picks how auth state is observed, and each emitted user ID is cached and passed to
 * Braze.
 */
package com.rentavo.app.braze

import com.braze.Braze
import com.rentavo.app.App
import com.rentavo.domain.feature_toggles.FeatureToggleStore
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AuthGateway
import unnamed.AuthUserIdFlow
import unnamed.LogHolder

class BrazeInitializer(
    private val authGateway: Provider<AuthGateway>,
    private val featureToggles: FeatureToggleStore,
) {
    private val cachedUserId = AtomicReference<String?>()

    /**
     * The upstream flow emits only once, so flatMapLatest starts a single auth observation that
     * runs until the scope ends. The AuthGateway provider is resolved only when that happens.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeUserIdChanges(
        scope: CoroutineScope,
        app: App,
    ) {
        // The toggle value decides which user ID source is followed.
        flow { emit(featureToggles.isEnabled()) }
            .flatMapLatest { enabled ->
                AuthUserIdFlow.observeAuthState(authGateway.get(), enabled)
            }
            .onEach { userId ->
                LogHolder.f("Update Braze userId to $userId")
                // The cached ID may be null whenever the observed flow emits null.
                cachedUserId.set(userId)
                // Any exception here or upstream reaches catch, which logs it and ends collection,
                // so later user changes are no longer forwarded.
                Braze.Companion.getInstance(app.applicationContext).changeUser(userId)
            }
            .catch { e ->
                LogHolder.e(e, "Error observing user ID")
            }
            .launchIn(scope)
    }
}
