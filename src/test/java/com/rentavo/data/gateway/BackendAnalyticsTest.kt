/*
 * Wires BackendAnalyticsImpl to a LocalBackend through the real settings chain:
 * UserSettingsInfoGatewayImpl behind GetSettingsInfoUseCase, with a ConcurrentCacheImpl. This
 * checks how resolveBusinessId obtains a business id. The init block builds everything, with gRPC
 * event processing toggled off, and then signs in. The After hook signs out, cancels the shared
 * scope and closes the backend.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.gateway.grpc.GrpcEventClient
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IGrpcEventsProcessingFeature
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.GrpcConfig
import unnamed.LoggerImpl
import unnamed.PayloadFactory
import unnamed.SupportApi
import unnamed.TimeProvider

/** The events' business id: read from the learner's settings, blank or absent ones sent as none. */
@RunWith(RobolectricTestRunner::class)
class BackendAnalyticsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * One Job-backed scope is shared by the settings cache and the analytics. Cancelling it in
     * stop cancels every coroutine launched in it.
     */
    private val scope = CoroutineScope(Job())
    private val analytics: BackendAnalyticsImpl

    init {
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        // The settings gateway uses the same UserRequestRunner as the analytics. A business id
        // lookup for a real user therefore becomes an HTTP request recorded by the backend.
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
                backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        )
        analytics = BackendAnalyticsImpl(
            backend.service(SupportApi::class.java), runner, scope, DeviceInfo(context), { "anon-1" }, PayloadFactory(),
            GrpcEventClient(GrpcConfig("127.0.0.1", 443, true), context), login, settings,
            object : IGrpcEventsProcessingFeature { override suspend fun isEnabled() = false },
        )
        // Signs in as the user whose settings the second assertion asks for.
        FirebaseAuth.getInstance().signInWithCustomToken("u9:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    @Test
    fun businessIdComesFromTheSettingsAndBlankOrNoUserGivesNone() = runBlocking {
        // A user id of only spaces resolves to null without touching the backend, which the empty
        // request list confirms.
        assertNull(analytics.resolveBusinessId(" "))
        assertEquals(0, backend.requests.size)
        // The business id is nested under subscriptionDto and then business_info. With this body,
        // "u9" resolves to "acme".
        backend.body = """{"userId":"u9","userType":"free","subscriptionDto":{"business_info":{"business_id":"acme"}}}"""
        assertEquals("acme", analytics.resolveBusinessId("u9"))
    }
}
