/*
 * Runs NotificationsViewModel under Robolectric against a LocalBackend, where each test sets the
 * response body or status before it acts. newViewModel connects real gateways, use cases,
 * analytics and the permissions handler, signs a Firebase user in as u3, and forces the
 * marketing-consent feature on. Each test first runs observeConfig to completion and then reads
 * the view model's state flows. For calls that finish in the background, a test steps the main
 * looper with idleUntil until backend.requests shows the expected request. stop signs out, closes
 * the backend and cancels the cache scope after every test.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IMarketingConsentFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import com.rentavo.presentation.notification.SyncNotificationsUseCase
import com.rentavo.presentation.permissions.PermissionsHandlerImpl
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggedInSettings
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.NotificationSyncStatusStore
import unnamed.ReminderTimeDefaults
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** The notification settings: the stored reminder time and toggles shown, a marketing opt-in and a new time sent on. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    /**
     * The one application context passed to Mixpanel, Firebase, every DeviceInfo, LoggedInSettings
     * and the permissions handler that newViewModel builds.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Tests set body and status before each step. Assertions match the recorded requests by their
     * start, for example "PUT /students/u3/...", so each entry begins with the method and path.
     */
    private val backend = LocalBackend()
    /**
     * This scope runs the ConcurrentCacheImpl inside GetSettingsInfoUseCase. stop cancels it so
     * cache coroutines do not outlive the test.
     */
    private val scope = CoroutineScope(Job())

    @After fun stop() {
        // FirebaseAuth.getInstance is process-wide, so the sign-in from newViewModel is undone
        // here before the next test signs in again.
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Steps the main looper in 100 ms slices until the condition holds or 10 s of wall-clock time
     * pass. A timeout does not fail here, so the assertion that follows reports it.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's clock forward and runs the main-looper tasks that fall
            // due, which lets the view model's posted work finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The view model as the DI builds it, for a signed-in user, against the local backend. */
    private fun newViewModel(): NotificationsViewModel {
        // One store is shared by UserGatewayImpl, SyncNotificationsUseCase and
        // PermissionsHandlerImpl, so all three see the same saved state.
        val store = testStore()
        // Mixpanel gets a local server URL in place of its default one.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // Both device-id lambdas return "device-1", the same id as in the login data below, and
        // the last callback ignores its arguments.
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // Auth-state observing is off. The third argument throws if it is ever called, so these
        // tests must not reach that path.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // The same runner is passed to both the user gateway and the settings gateway.
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val support = backend.service(SupportApi::class.java)
        // users goes both into the sync use case and into the view model itself.
        val users = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        // Settings lookups pass through a ConcurrentCacheImpl on the test's scope. Its
        // TimeProvider overrides nothing and keeps the interface defaults.
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        )
        // Returns login data for u3 without a network call. The id matches the userId in the
        // backend bodies and the /students/u3 path that the assertions expect.
        val auth = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.success(LoginData("u3", "tok", "a@b.c", "device-1"))
        }
        val sync = SyncNotificationsUseCase(FcmTokenProviderImpl(), users, LoggedInSettings(context), store, auth, NotificationSyncStatusStore())
        // Marketing consent is offered, so toggleMarketingNotifications has a consent to send.
        val marketingOffered = object : IMarketingConsentFeature { override suspend fun isEnabled() = true }
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
        return NotificationsViewModel(FcmTokenProviderImpl(), settings, sync, users, context,
            PermissionsHandlerImpl(context, store), analytics, marketingOffered)
    }

    @Test
    fun storedSettingsAreShownAndChangesAreSentForTheUser() {
        // The loaded "07:45" becomes 7 to 45, and marketingConsent false becomes pendingToggle
        // false.
        backend.body = """{"userId":"u3","userType":"free","pushNotificationsEnabled":true,"dailyPracticeTime":"07:45","marketingConsent":false}"""

        val vm = newViewModel()
        // observeConfig is a suspend call run to its end, so the state is set before the
        // assertions without stepping the looper.
        runBlocking { vm.observeConfig() }
        assertEquals(7 to 45, vm.reminderTime.value)
        assertEquals(true, vm.remindersEnabled.value)
        assertEquals(false, vm.pendingToggle.value)

        // Later calls get an empty JSON object in place of the settings body.
        backend.body = "{}"
        vm.toggleMarketingNotifications()
        // The toggle flips the loaded false, so the request carries consent=true and pendingToggle
        // becomes true.
        idleUntil { backend.requests.any { "marketing_notifications_consent?consent=true" in it } }
        assertEquals(true, vm.pendingToggle.value)

        // 8 to 5 is sent zero-padded with the colon URL-encoded: "08:05" becomes time=08%3A05.
        vm.reminderTime.value = 8 to 5
        vm.onConfirmClicked()
        idleUntil { backend.requests.any { "daily_practice_time?time=08%3A05" in it } }
        // Checks the method and the user's path as well as the query. The message lists every
        // request if this fails.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("PUT /students/u3/daily_practice_time?time=08%3A05") })
    }

    @Test
    fun aDismissedPickerPutsBackTheTimeAndAConfirmedOneSavesThePickedTime() {
        backend.body = """{"userId":"u3","userType":"free","pushNotificationsEnabled":true,"dailyPracticeTime":"07:45"}"""
        val vm = newViewModel()
        runBlocking { vm.observeConfig() }

        // An open picker holds isLoading true until it is confirmed or dismissed.
        vm.showTimePicker()
        assertTrue(vm.isLoading.value)
        vm.reminderTime.value = 9 to 0
        // Dismissing puts back the time held before the picker (7:45) and clears isLoading, so the
        // 9:00 edit is dropped.
        vm.onTimePickerDismissed()
        assertEquals(7 to 45, vm.reminderTime.value)
        assertEquals(false, vm.isLoading.value)

        backend.body = "{}"
        vm.showTimePicker()
        vm.reminderTime.value = 21 to 30
        vm.onConfirmClicked()
        // Waits for any daily-time request. The next checks confirm that exactly the picked 21:30
        // was sent.
        idleUntil { backend.requests.any { "daily_practice_time" in it } }
        assertEquals(false, vm.isLoading.value)
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("PUT /students/u3/daily_practice_time?time=21%3A30") })
        // No request ever carried the dismissed 9:00.
        assertTrue(backend.requests.none { "time=09%3A00" in it })
    }

    @Test
    fun aFailedLoadShowsAnErrorAndKeepsTheDefaultTime() {
        // Status 500 makes every backend call fail, including the settings load.
        backend.status = 500
        val vm = newViewModel()
        runBlocking { vm.observeConfig() }
        // On a failed load, reminderTime keeps ReminderTimeDefaults.defaultTime, remindersEnabled
        // stays false, and the error is kept in errorEvents' replay cache.
        assertEquals(ReminderTimeDefaults.defaultTime(), vm.reminderTime.value)
        assertEquals(false, vm.remindersEnabled.value)
        assertTrue(vm.errorEvents.replayCache.isNotEmpty())
    }
}
