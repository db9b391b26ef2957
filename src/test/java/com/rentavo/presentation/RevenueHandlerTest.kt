/*
 * Checks which SubscriptionState a RevenueHandler reports when it is built on the real settings
 * use case and BackendSubscriptionSync, over a LocalBackend that records every request. The
 * handler helper wires that chain for a given EntitlementSource. The first test gives it a
 * RevenueCat-backed source with no signed-in user, and the second gives it a fixed entitlement.
 * The store, backend and syncedIds fields are shared between the handler and the assertions, so a
 * test can check the returned states and also what reached the backend or was marked as synced.
 * After each test the Firebase user is signed out and the backend closed.
 */
package com.rentavo.presentation

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LocalBackend

import com.rentavo.data.gateway.PurchaseBackendGateway
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.revenue.ActiveEntitlementSource
import com.rentavo.presentation.revenue.BackendSubscriptionSync
import com.rentavo.presentation.revenue.RevenueCatInstance
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActiveEntitlement
import unnamed.ChatConfig
import unnamed.ContextFactory
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.EntitlementSource
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.PurchasePayload
import unnamed.PurchaseRequestMapper
import unnamed.ReplayMeta
import unnamed.SupportApi
import unnamed.SyncedIds
import unnamed.TimeProvider

/** The subscription state the screens get: the backend's subscription, RevenueCat as fallback. */
@RunWith(RobolectricTestRunner::class)
class RevenueHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Records each request as a string that starts with its method and path, which the tests
     * check; body sets what every call answers.
     */
    private val backend = LocalBackend()
    private val store = testStore()
    /**
     * Filled in by the sync once an entitlement has been sent; the second test reads it
     * afterwards.
     */
    private val syncedIds = SyncedIds()
    private val analytics = run {
        // Sends Mixpanel's uploads to the loopback address instead of its service.
        val mixpanel = MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(app), { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
    }

    private fun handler(source: EntitlementSource): RevenueHandler {
        // Signs in as u7, the same id that the second test's entitlement carries and that its
        // subscribe path names.
        FirebaseAuth.getInstance().signInWithCustomToken("u7")
        // Lists INTERNET among the package's requested permissions, as a manifest would, for code
        // that reads the package's permissions.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Auth-state observing is off, and the provider's third argument fails the test if it is
        // ever called.
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
                backend.service(EnglishDialectApi::class.java), DeviceInfo(app), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Dispatchers.IO), LoggerImpl()),
        )
        // The sync runs on an IO scope, so a subscribe request can arrive after observeState has
        // returned; the second test polls for it.
        val sync = BackendSubscriptionSync(PurchaseBackendGateway(backend.service(SupportApi::class.java), runner),
            settings, analytics, object : TimeProvider {}, syncedIds, CoroutineScope(Dispatchers.IO))
        return RevenueHandler(store, settings, source, sync)
    }

    /**
     * Signs out so that no user carries over into the next test, then closes the backend.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun theBackendSubscriptionDecidesAndUnpaidRevenueCatLeavesFree() = runBlocking {
        // Login lookups fail, so the id and email providers given to RevenueCat and to the
        // entitlement source have no user.
        val signedOut = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
        }
        val context = object : ContextFactory { override val context = app }
        val revenueCat = RevenueCatInstance(context, UserIdProvider(store, signedOut), UserEmailProvider(store, signedOut), analytics)
        val handler = handler(ActiveEntitlementSource(revenueCat, UserIdProvider(store, signedOut), PurchaseRequestMapper()))

        // With no replay meta and no paid RevenueCat entitlement, the user stays free.
        assertEquals(SubscriptionState.Free, handler.observeState(null))
        // A meta that carries business info gives premium for free.
        assertEquals(SubscriptionState.PremiumForFree, handler.observeState(ReplayMeta(ReplayMeta.BusinessInfo("school-1"))))
        // A default meta reports premium, and subscriptionState holds that same result afterwards.
        assertEquals(SubscriptionState.Premium, handler.getSubscriptionState(ReplayMeta()))
        assertEquals(SubscriptionState.Premium, handler.subscriptionState.value)
        // None of these lookups sent anything to the backend.
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun anEntitlementTheBackendLacksCountsAsPremiumAndIsSentOnce() = runBlocking {
        // Every backend call, the subscribe post included, answers with success.
        backend.body = """{"isSuccess":true}"""
        val entitlement = ActiveEntitlement("u7", "pro", 0L, "PLAY_STORE", PurchasePayload("null", "info", "pro"))
        val handler = handler(object : EntitlementSource {
            override suspend fun get(): Result<ActiveEntitlement?> = Result.success(entitlement)
        })

        // An entitlement the backend lacks counts as premium, and asking twice must still send it
        // only once.
        assertEquals(SubscriptionState.Premium, handler.observeState(null))
        assertEquals(SubscriptionState.Premium, handler.observeState(null))
        // Polls up to 200 times 50 ms, so 10 s, for the first subscribe request, because the sync
        // posts from its own scope.
        repeat(200) { if (backend.requests.none { it.contains("/subscribe") }) Thread.sleep(50) }
        // Leaves time for a second, duplicate post to arrive before the posts are counted.
        Thread.sleep(300)
        val sent = backend.requests.filter { it.startsWith("POST /students/u7/subscribe") }
        assertEquals(1, sent.size)
        assertTrue(sent.single().contains("\"pro\""))
        // The sent user id is recorded as synced.
        assertEquals(setOf("u7"), syncedIds.ids)
    }
}
