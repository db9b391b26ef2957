/*
 * Builds a SupportViewModel over the app's own gateways, use cases and analytics, with every API
 * served by a LocalBackend, and checks which buttons the support screen lists and what a failed
 * restore shows. The init block builds the whole graph again for each test instance. One request
 * runner, data store, cache and settings use case are shared by the user, home, restore and
 * revenue objects that need them. RevenueCat gets a login gateway that always fails, and the
 * support links come from a fixed device config source. Tests drive the main looper with idleUntil
 * and read the requests LocalBackend recorded.
 */
package com.rentavo.presentation.features.support

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.HomeGateway
import com.rentavo.data.gateway.LessonChallengesGatewayImpl
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.gateway.PurchaseBackendGateway
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.revenue.ActiveEntitlementSource
import com.rentavo.presentation.revenue.BackendSubscriptionSync
import com.rentavo.presentation.revenue.RefreshSubscriptionDependentDataUseCaseImpl
import com.rentavo.presentation.revenue.RestoreRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.RevenueCatInstance
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.ContextFactory
import unnamed.DeviceConfigSource
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.EnglishDialectApi
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.PurchaseRequestMapper
import unnamed.RestoreFailure
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.SupportMenuLinkDto
import unnamed.SupportMenuMetadataDto
import unnamed.SyncedIds
import unnamed.TimeProvider
import unnamed.TodayChecker

/** The support screen: remote config links, contact and restore buttons, restoring purchases. */
@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Serves every API interface passed to service and records each request in requests; the first
     * test sets its reply body before the call that must read it.
     */
    private val backend = LocalBackend()
    private val vm: SupportViewModel

    init {
        // The INTERNET permission is added to the shadow package info before any client below is
        // built, so a library that looks it up finds it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel is pointed at a local server URL before AnalyticsImpl takes it through a
        // lambda; the last argument is a callback that ignores both its arguments.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The auth-state-observing feature is off, and the third argument throws if it is ever
        // called.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        val scope = CoroutineScope(Job())
        // The TimeProvider overrides nothing, so the cache runs on the interface's defaults; this
        // one cache serves settings, home, daily word, challenges, practice info and device
        // config.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val support = backend.service(SupportApi::class.java)
        val learning = backend.service(LearningApi::class.java)
        val studentApi = backend.service(StudentApi::class.java)
        val enricher = DailyWordEnricher(studentApi, ImagePreloader(context))
        // One settings use case goes to the restore, the refresh after it, the revenue handler,
        // the subscription sync, the restore delegate and the view model.
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner), cache)
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        val home = HomeUseCaseImpl(
            HomeGateway(support, learning, store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) },
            cache, store, scope, context, ChatConfig(),
            GetDailyWordUseCase(LessonFlowGatewayImpl(studentApi, learning, enricher, runner), cache, TodayChecker(Clock.System)),
            GetLessonChallengesUseCase(LessonChallengesGatewayImpl(learning, enricher, Json, runner), cache, TodayChecker(Clock.System)),
        )
        // RevenueCat is left unconfigured: it has no signed-in user of its own.
        val noUser = object : LoginDataAuthGateway() {
            // Every login lookup fails, so the user id and email providers built on it have no
            // user to give RevenueCat or the entitlement source.
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
        }
        val revenueCat = RevenueCatInstance(object : ContextFactory { override val context = this@SupportViewModelTest.context },
            UserIdProvider(store, noUser), UserEmailProvider(store, noUser), analytics)
        val backendGateway = PurchaseBackendGateway(support, runner)
        // The restore is built on RevenueCat, the purchase backend gateway and a refresh of home,
        // practice info and settings; the second test checks that a RevenueCat failure sends
        // nothing to the backend.
        val restore = RestoreRevenueCatPurchaseUseCase(revenueCat, backendGateway, PurchaseRequestMapper(), analytics, settings,
            RefreshSubscriptionDependentDataUseCaseImpl(home, GetPracticeInfoUseCase(user, cache, store), settings))
        val revenue = RevenueHandler(store, settings, ActiveEntitlementSource(revenueCat, UserIdProvider(store, noUser), PurchaseRequestMapper()),
            BackendSubscriptionSync(backendGateway, settings, analytics, object : TimeProvider {}, SyncedIds(), scope))
        // Three links: one with both a title and a url, one with a null title and one whose url is
        // blank.
        val links = SupportMenuMetadataDto(listOf(SupportMenuLinkDto("Privacy Policy", "https://example.test/privacy"),
            SupportMenuLinkDto(null, "https://example.test/untitled"), SupportMenuLinkDto("Terms", " ")))
        // The source returns the links only under the "en" key, and the device config use case
        // reads them through the shared cache.
        val config = GetDeviceConfigUseCase(cache, object : DeviceConfigSource {
            override suspend fun fetchDeviceRemoteConfig() = Result.success(DeviceRemoteConfig(supportMenuMetadata = mapOf("en" to links)))
        }, LoggerImpl())
        val languages = AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, user))
        // Firebase is signed in before the view model exists, and stop signs it out again so the
        // next test instance starts without a user.
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
        vm = SupportViewModel(context, RestorePurchaseViewModelDelegate(restore, context, analytics, settings), revenue, settings, config, languages)
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Each round advances the main looper by 50 ms of fake time, checks done, then sleeps 20 ms of
     * real time. There are at most 500 rounds, or 25 s of looper time and 10 s of sleep. If done
     * never holds, the method returns quietly and the assertions after it report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aFreeUserGetsTheConfigLinksThenRestoreBeforeContact() = runBlocking {
        // The support links reach the view model from the device config after construction, so the
        // test waits for the first URL item before reading the list.
        idleUntil { vm.uiItems.any { it.type == SupportButtonType.URL } }
        // The body is set before setupUiItems, whose result this free-user reply turns into
        // SubscriptionState.Free.
        backend.body = """{"email":"a@b.c","userId":"u3","userType":"free"}"""
        assertEquals(SubscriptionState.Free, vm.setupUiItems().getOrThrow())
        // Only the link with both a title and a url is kept; its title has no string of that name.
        assertEquals(listOf("Privacy Policy", "Restore purchases", "Contact support"), vm.uiItems.map { it.title })
        assertEquals(listOf(SupportButtonType.URL, SupportButtonType.RESTORE_PURCHASES, SupportButtonType.CONTACT),
            vm.uiItems.map { it.type })
    }

    @Test
    fun aRestoreWithoutRevenueCatShowsTheFailurePopup() = runBlocking {
        // RevenueCat was never configured and its login gateway fails, so the restore must end in
        // the failure popup.
        vm.config.restorePurchase()
        // The popup is read as soon as restorePurchase returns, with no idling, so the failure
        // must already be in uiState; the !! fails the test if it is not.
        val popup = vm.uiState.value.resultPopup!!
        assertEquals("Restore failed", popup.title)
        assertTrue(popup.restoreResult is RestoreFailure)
        // No recorded request contains /subscribe, so the failure stopped the restore before
        // anything reached the purchase backend.
        assertTrue(backend.requests.none { it.contains("/subscribe") })
    }
}
