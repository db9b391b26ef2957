/*
 * Checks LoginDataProvider, which gives requests the signed-in Firebase user's id, ID token,
 * e-mail and device id. The provider helper builds a fresh provider per call, with an auth-state
 * feature fixed to the given flag and a lazily created AuthStateHolder. When observing is on, that
 * holder registers Firebase listeners, and their analytics events end up in the tracked queue.
 */
package com.rentavo.data.gateway.authentication

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.domain.exceptions.AuthenticationException
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo

/** Sign-in state and the login data (user id, ID token, e-mail, device id) requests are sent with. */
@RunWith(RobolectricTestRunner::class)
class LoginDataProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A blocking queue, because listener events arrive on other threads; tests wait for them with
     * poll and a timeout.
     */
    private val tracked = LinkedBlockingQueue<String>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val analytics: AnalyticsImpl

    init {
        FirebaseAuth.getInstance().signOut()
        // Lists INTERNET among the permissions Robolectric reports as requested by the app
        // package.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" },
            { event, _ -> tracked += event.name },
        )
    }

    private fun provider(observeAuthState: Boolean): LoginDataProvider {
        // The holder is created only if the provider asks for it, so with observing off no
        // listener is registered.
        val holder by lazy { AuthStateHolder(scope, { analytics }) }
        return LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = observeAuthState
        }, { holder }, ChatConfig())
    }

    @After fun stop() = scope.cancel()

    @Test
    fun loginDataIsTheSignedInUsersAndTheTokenRenewsOnRequest() = runBlocking {
        FirebaseAuth.getInstance().signInWithCustomToken("u1:a@b.c")
        val login = provider(false).get(false).getOrThrow()
        assertEquals("u1" to "a@b.c", login.userId to login.email)
        // Two separate providers return the same token without a refresh, so the token follows the
        // Firebase user, not the provider instance.
        assertEquals(login.xToken, provider(false).get(false).getOrThrow().xToken)
        // Passing true forces a new token, which must differ from the cached one.
        assertNotEquals(login.xToken, provider(false).get(true).getOrThrow().xToken)
    }

    @Test
    fun withAuthStateObservingNoUserFailsAndStateChangesAreTracked() = runBlocking {
        val provider = provider(true)
        // With observing on and no user, the call fails with UserNotFoundException, and the
        // holder's listener reports user_signed_out.
        assertTrue(provider.get(false).exceptionOrNull() is AuthenticationException.UserNotFoundException)
        assertEquals("user_signed_out", tracked.poll(10, TimeUnit.SECONDS))
        // This token carries no e-mail; only the user id is checked.
        FirebaseAuth.getInstance().signInWithCustomToken("u2")
        assertEquals("u2", provider.get(false).getOrThrow().userId)
        assertEquals("firebase_user_present", tracked.poll(10, TimeUnit.SECONDS))
        FirebaseAuth.getInstance().signOut()
        // The two come from different listeners, in either order.
        assertEquals(
            setOf("user_signed_out", "firebase_user_null"),
            setOf(tracked.poll(10, TimeUnit.SECONDS), tracked.poll(10, TimeUnit.SECONDS)),
        )
    }
}
