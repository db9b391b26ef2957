package com.rentavo.domain

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.SsoGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.entities.LastLoginMethod
import com.rentavo.domain.usecase.ValidateSsoSessionUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthGateway
import unnamed.ChatConfig
import unnamed.LastLoginHint
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.Revoked
import unnamed.SessionValid
import unnamed.SsoApi
import unnamed.StayLoggedIn

/** The SSO session check: only an SSO login's token is checked, and only a 401 revokes it. */
@RunWith(RobolectricTestRunner::class)
class ValidateSsoSessionUseCaseTest {
    private val backend = LocalBackend()

    @After fun stop() = backend.close()

    @Test
    fun onlyARejectedSsoTokenIsRevoked() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val store = AppDataStore(context, Json, analytics, ChatConfig())
        val login = object : AuthGateway {
            override suspend fun getLoginData() = Result.success(LoginData("u1", "tok", "a@b.c", "device-1"))
        }
        val gateway = SsoGateway(backend.service(SsoApi::class.java), Json { ignoreUnknownKeys = true }, RunRequest(ChatConfig()))
        val validate = ValidateSsoSessionUseCase(login, gateway, store, LoggerImpl())

        // A password login is never checked with the provider.
        store.storeLastLoginHint(LastLoginHint("a@b.c", method = LastLoginMethod.Password))
        assertEquals(StayLoggedIn, validate())
        assertEquals(0, backend.requests.size)

        store.storeLastLoginHint(LastLoginHint("a@b.c", method = LastLoginMethod.Sso))
        assertEquals(SessionValid, validate())
        backend.status = 401
        assertEquals(Revoked("tok"), validate())
    }
}
