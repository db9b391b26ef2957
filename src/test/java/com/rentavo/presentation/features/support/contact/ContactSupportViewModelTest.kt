/*
 * Builds a ContactSupportViewModel over the settings gateway, the data store and the file-log use
 * case, with the support and dialect APIs served by a LocalBackend, and checks the draft's
 * validation and what one send leaves behind. The init block keeps the store and the scope as
 * fields: the store is read after the send, and the scope that drives the cache is cancelled in
 * stop before the backend is closed. The test feeds edits through the change handlers, reads
 * canSend and emailValid right after them, then waits on the main looper for the send's result.
 */
package com.rentavo.presentation.features.support.contact

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.app.logs.FireFileLogsUseCaseImpl
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IFileLoggerFeature
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LogPatterns
import unnamed.LoggerImpl
import unnamed.SupportApi
import unnamed.TimeProvider

/** Contact support: a message sent with the learner's name and email, file logs only when they are on. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val scope = CoroutineScope(Job())
    private val store: AppDataStore
    private val vm: ContactSupportViewModel

    init {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        val gateway = UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
            backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner)
        // File logs are off; the window and config calls throw if reached, so the send must not
        // need them while the feature is disabled.
        val logsOff = object : IFileLoggerFeature {
            override suspend fun logsWindowDuration() = error("no logs to upload")
            override suspend fun fileLoggerConfig() = error("no logs to upload")
            override suspend fun isEnabled() = false
        }
        // The gateway serves the view model directly and also the settings use case, which puts it
        // behind a cache running on the test's scope.
        vm = ContactSupportViewModel(
            gateway, GetSettingsInfoUseCase(gateway, ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())),
            ImagePreloader(context), store, FireFileLogsUseCaseImpl(context, runner, DeviceInfo(context), LogPatterns(), logsOff),
        )
        // Firebase is signed in after the view model is built and signed out again in stop.
        FirebaseAuth.getInstance().signInWithCustomToken("u9:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    /**
     * Each round gives 50 ms of looper time and 20 ms of real sleep, for up to 500 rounds; the
     * method returns quietly if done never holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aMessageIsSentWithTheNameAndEmailGivenAndTheDraftCleared() {
        vm.onNameChanged("Ann")
        vm.onEmailChanged("not-an-email")
        vm.onSubjectChanged("Audio")
        // With a malformed email both flags read false at once, with no idling, so the check runs
        // on each change.
        assertFalse(vm.canSend.value || vm.emailValid.value)
        vm.onEmailChanged("ann@example.com")
        vm.onMessageChanged("The avatar is silent")
        // The subject was set earlier; a valid email and a message now make the draft sendable.
        assertTrue(vm.canSend.value)

        vm.onSendClicked()
        idleUntil { vm.uiState.value.supportMessageInfo != null }
        assertEquals("ann@example.com", vm.uiState.value.supportMessageInfo?.email)
        // single() fails unless the send made exactly one request, so no second call such as a log
        // upload went out.
        val sent = backend.requests.single()
        assertTrue(sent.contains("ann@example.com") && sent.contains("The avatar is silent") && sent.contains("Ann"))
        assertEquals("" to "", vm.subject.value to vm.message.value)
        // The email typed into the form is saved to the data store by the send.
        assertEquals("ann@example.com", runBlocking { store.getUserEmail() })
    }
}
