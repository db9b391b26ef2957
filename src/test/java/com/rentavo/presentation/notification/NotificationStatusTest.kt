/*
 * Runs the push-token upload and the notification sync use cases over a UserGatewayImpl whose
 * student account API is served by a LocalBackend, and checks which requests reach it. The
 * reminders flag in the data store sets the is_enabled value sent. The loggedIn switch behind the
 * auth field decides whether there is a user at all. Each test builds its use case with that auth
 * gateway, changes the store or the switch between calls, and asserts on backend.requests at the
 * end.
 */
package com.rentavo.presentation.notification

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LoggedInSettings
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.NotificationSyncStatusStore
import unnamed.StudentAccountApi
import unnamed.SupportApi

/** The push token and notification status the backend is told of. */
@RunWith(RobolectricTestRunner::class)
class NotificationStatusTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store: AppDataStore
    private val gateway: UserGatewayImpl
    /**
     * Read on each getLoginData call, so flipping it mid-test signs the user out for every call
     * after it.
     */
    private var loggedIn = true
    /**
     * A signed-in lookup returns user u3, the id the first test finds in the devices path.
     */
    private val auth = object : LoginDataAuthGateway() {
        override suspend fun getLoginData(): Result<LoginData> =
            if (loggedIn) Result.success(LoginData("u3", "tok", "a@b.c", "device-1")) else Result.failure(IllegalStateException("no user"))
    }

    init {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        gateway = UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, backend.service(SupportApi::class.java),
        )
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun aNewTokenIsSentWithTheRemindersStateOnlyForASignedInUser() = runBlocking {
        // The use case takes the test's auth gateway, so loggedIn decides whether a token is sent.
        val upload = UploadFcmTokenUseCase(gateway, auth, store, LoggedInSettings(context))
        store.updateDailyReminders(true)
        // Each upload reads the reminders flag at the time of the call: fcm-1 goes with true and
        // fcm-2 with false.
        upload("fcm-1").getOrThrow()
        store.updateDailyReminders(false)
        upload("fcm-2").getOrThrow()
        loggedIn = false
        // With no user the upload still succeeds, as getOrThrow does not throw, yet sends nothing,
        // so only two requests are recorded.
        upload("fcm-3").getOrThrow()

        assertEquals(2, backend.requests.size)
        // The first request is a PUT under the user's devices path, and its query carries the
        // token with the reminders state.
        assertTrue(backend.requests[0], backend.requests[0].startsWith("PUT /students/u3/devices/"))
        assertTrue(backend.requests[0], backend.requests[0].contains("notification_status?token=fcm-1&is_enabled=true"))
        assertTrue(backend.requests[1], backend.requests[1].contains("token=fcm-2&is_enabled=false"))
    }

    @Test
    fun aSyncWithoutAPushTokenSendsNothingAndIsRetriedForTheUser() = runBlocking {
        // Built by hand so the test can read and set lastSyncedUserId between calls.
        val syncStatus = NotificationSyncStatusStore()
        val sync = SyncNotificationsUseCase(FcmTokenProviderImpl(), gateway, LoggedInSettings(context), store, auth, syncStatus)
        // Reminders are off while the screen shows them on: the state changed, but no token can be had here.
        sync(true).getOrThrow()
        assertTrue(backend.requests.isEmpty())
        // The user was not marked as synced, so a later sync tries again.
        assertNull(syncStatus.lastSyncedUserId)
        // The same state for a user already synced asks for nothing.
        syncStatus.lastSyncedUserId = "u3"
        sync(false).getOrThrow()
        assertTrue(backend.requests.isEmpty())
    }
}
