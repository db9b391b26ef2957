/*
 * Checks the RevenueCat wiring when no user is signed in, and the order in which UserEmailProvider
 * picks an email. The signed-out gateway fails every getLoginData call, so UserIdProvider has no
 * id. ActiveEntitlementSource then fails with its own message, and the Purchases SDK is left
 * unconfigured. The email test signs a user in and shows that a stored email wins over the login
 * one.
 */
package com.rentavo.presentation.revenue

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.domain.testStore
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AuthGateway
import unnamed.LoginDataAuthGateway
import unnamed.ContextFactory
import unnamed.LoginData
import unnamed.PurchaseRequestMapper

@RunWith(RobolectricTestRunner::class)
class RevenueCatUnpaidTest {
    private val store = testStore()
    /**
     * Only getLoginData is overridden; everything else comes from LoginDataAuthGateway.
     */
    private val signedOut = object : LoginDataAuthGateway() {
        override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
    }
    /**
     * Hands the application context to RevenueCatInstance.
     */
    private val context = object : ContextFactory {
        override val context = RuntimeEnvironment.getApplication()
    }

    private fun analytics(): AnalyticsImpl {
        val app = RuntimeEnvironment.getApplication()
        // Mixpanel is pointed at a local address, so no analytics leave the test.
        val mixpanel = MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        return AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(app), { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
    }

    @Test
    fun withoutASignedInUserTheEntitlementLookupFailsAndTheSdkStaysUnconfigured() = runBlocking {
        val revenueCat = RevenueCatInstance(context, UserIdProvider(store, signedOut), UserEmailProvider(store, signedOut),
            analytics())
        val source = ActiveEntitlementSource(revenueCat, UserIdProvider(store, signedOut), PurchaseRequestMapper())

        val result = source.get()

        assertTrue(result.isFailure)
        assertEquals("User id is null", result.exceptionOrNull()?.message)
        assertFalse(Purchases.isConfigured)
    }

    @Test
    fun theSavedEmailComesBeforeTheSignedInUsersOne() = runBlocking {
        val signedIn = object : LoginDataAuthGateway() {
            override suspend fun getLoginData() = Result.success(LoginData("u-1", "token", "login@example.com", "device-1"))
        }
        // With no email stored, the email comes from LoginData.
        assertEquals("login@example.com", UserEmailProvider(store, signedIn).userEmail())
        // Once an email is stored it wins, even though the gateway still returns one.
        store.storeUserEmail("saved@example.com")
        assertEquals("saved@example.com", UserEmailProvider(store, signedIn).userEmail())
    }
}
