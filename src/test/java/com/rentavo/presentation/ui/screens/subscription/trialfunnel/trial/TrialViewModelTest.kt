/*
 * Builds a TrialViewModel on real gateways and use cases that talk to a LocalBackend and a test
 * store, with RevenueCat left unconfigured because every login-data lookup fails. The init block
 * wires every dependency once per test instance, but the view model itself is created lazily
 * through makeVm, so a test can write the locale and app text into the store before the view model
 * loads. idleUntil drives Robolectric's main looper while other threads answer. The tests read
 * outcomes from the replay caches of the view model's error, back and navigation event flows, and
 * the first test waits for a new error object after each intent.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.app.R
import com.rentavo.avatar.visemes.core.impl.FramesPointer
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.avatar.visemes.core.impl.cache.DrawableDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemeBitmapDecoder
import com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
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
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.revenue.ActiveEntitlementSource
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.RefreshSubscriptionDependentDataUseCaseImpl
import com.rentavo.presentation.revenue.RestoreRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.RevenueCatInstance
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler
import com.revenuecat.purchases.Purchases
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppText
import unnamed.ChatConfig
import unnamed.Close
import unnamed.ContextFactory
import unnamed.DependencyInjector
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.FramesProvider
import unnamed.GetTrialScreenUiStateUseCase
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.NavigateToDestination
import unnamed.OpeningContextReceived
import unnamed.PurchaseRequestMapper
import unnamed.RestorePurchases
import unnamed.StartTrial
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TodayChecker
import unnamed.VisemeFrameConverter
import unnamed.VisemeFrameLookup

/**
 * The trial paywall with RevenueCat left unconfigured (nobody signed in to it): its content can't
 * load, the trial can't start and nothing restores, and the user stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class TrialViewModelTest {
    /**
     * The Robolectric application; every Android-facing dependency built in init, and the
     * RevenueCat context factory, share it.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * One store shared by the user, home, config, language, viseme and content wiring, so what a
     * test writes here is what the view model reads.
     */
    private val store = testStore()
    /**
     * Built over the same RevenueCatInstance as the view model's use cases, so the last check sees
     * the same unconfigured RevenueCat that the trial and restore went through.
     */
    private val unpaid: ActiveEntitlementSource
    // Made on first use, after a test has stored the locale and the app text (the view model loads at creation).
    private val makeVm: () -> TrialViewModel
    /**
     * Touching vm for the first time runs makeVm; in the Close test nothing is stored beforehand,
     * because only navigation is checked there.
     */
    private val vm by lazy { makeVm() }

    init {
        // Sets the requested permissions in Robolectric's package info to INTERNET alone, before
        // any analytics client below is created.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // The server URL is a loopback address, so Mixpanel's uploads stay on the local machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // SupervisorJob keeps one failing child from cancelling the others, and Unconfined starts
        // each coroutine on the calling thread until its first suspension.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        // The auth-state feature reports itself disabled, and the login-data lambda raises an
        // error if anything calls it.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        // One cache serves the settings, home, daily word, lesson challenges and practice info use
        // cases.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val support = backend.service(SupportApi::class.java)
        val learning = backend.service(LearningApi::class.java)
        val studentApi = backend.service(StudentApi::class.java)
        val enricher = DailyWordEnricher(studentApi, ImagePreloader(context))
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner), cache)
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        // The warm-up step succeeds at once without doing anything, so home data depends only on
        // the backend.
        val home = HomeUseCaseImpl(HomeGateway(support, learning, store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) }, cache, store, scope, context,
            ChatConfig(), GetDailyWordUseCase(LessonFlowGatewayImpl(studentApi, learning, enricher, runner), cache, TodayChecker(Clock.System)),
            GetLessonChallengesUseCase(LessonChallengesGatewayImpl(learning, enricher, Json, runner), cache, TodayChecker(Clock.System)))
        // Both the user-id and email providers read through this gateway, so RevenueCat never gets
        // a user; the first test expects this to surface as "User id is null".
        val noUser = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
        }
        val revenueCat = RevenueCatInstance(object : ContextFactory { override val context = this@TrialViewModelTest.context },
            UserIdProvider(store, noUser), UserEmailProvider(store, noUser), analytics)
        // setup() takes the activity through create, start and resume, and the purchase use case
        // is handed that resumed activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val backendGateway = PurchaseBackendGateway(support, runner)
        // The purchase and restore use cases share this refresh, so both would refresh the same
        // home, practice and settings data after a success.
        val refresh = RefreshSubscriptionDependentDataUseCaseImpl(home, GetPracticeInfoUseCase(user, cache, store), settings)
        val purchase = MakeRevenueCatPurchaseUseCase(activity, backendGateway, revenueCat, Json, analytics, PurchaseRequestMapper(), refresh)
        val restore = RestoreRevenueCatPurchaseUseCase(revenueCat, backendGateway, PurchaseRequestMapper(), analytics, settings, refresh)
        val config = GetUserConfigUseCase(store, user)
        val onboarding = OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store)
        val languages = LanguageCodeStateHandler(AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), config))
        val features = VisemesFeatureLoaderImpl(DynamicFeatureLoaderImpl(context, scope, analytics), scope, analytics)
        val visemes = VisemesSynchronizerImpl(context, FramesProvider(Json), VisemeFrameConverter(), FramesPointer(), VisemeFrameLookup(),
            VisemesImagePool(VisemeBitmapDecoder(context, DrawableDecoder(context), features),
                GetVisemesCacheCapacityUseCase(store, LoggerImpl())), features, ChatConfig())
        // This is a separate UserIdProvider, but it sits over the same store and failing gateway
        // as the one given to RevenueCat.
        unpaid = ActiveEntitlementSource(revenueCat, UserIdProvider(store, noUser), PurchaseRequestMapper())
        // The same ChatConfig instance is passed as the dispatchers to the offerings use case, the
        // content use case and the view model.
        val dispatchers = ChatConfig()
        val content = GetTrialScreenUiStateUseCase(store, DependencyInjector(), GetRevenueCatOfferingsUseCase(onboarding, revenueCat, dispatchers), dispatchers)
        // Deferred so that constructing the test class does not create the view model; vm calls
        // this on first use.
        makeVm = { TrialViewModel(content, languages, purchase, context, analytics, visemes, dispatchers, restore) }
    }

    /**
     * Closes the LocalBackend after each test; JUnit gives each test a new instance, so a new view
     * model is built each time.
     */
    @After fun stop() = backend.close()

    /**
     * Waits at most 35 s (35_000_000_000 ns). In each round it advances the main looper by 50 ms,
     * checks the condition and sleeps 20 ms of real time. It returns without failing at the
     * deadline, so the assertion after it reports the timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        // The store and RevenueCat answer on their own threads: up to 35 s under a loaded machine.
        val deadline = System.nanoTime() + 35_000_000_000
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun withNoOfferingReachableTheContentFailsAndNeitherTrialNorRestoreMakesTheUserPaid() {
        runBlocking {
            store.storeLocale("en")
            // Only the first AppText argument is set: English text for paywall.video.header.title.
            store.updateMetaAppText(AppText(mapOf("en" to """{"paywall":{"video":{"header":{"title":"Speak"}}}}"""),
                null, null, null, null, null, null, null))
        }
        // Collects on the main looper, which idleUntil advances; the scope is cancelled at the end
        // of the test so the collection stops.
        val screen = CoroutineScope(Dispatchers.Main + Job())
        vm.screenContentFlow.launchIn(screen)
        // The onboarding context is sent before the wait, and that wait ends at the first replayed
        // error.
        vm.onIntent(OpeningContextReceived(OpeningContext.onboarding))
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }
        // single() fails the test unless the replay cache holds exactly one error at this point.
        val contentError = vm.errorEvents.replayCache.single()
        // The offerings fetch fails (nobody is signed in to RevenueCat) before any text is read.
        assertEquals("User id is null", contentError.content.second?.message)
        // The content never loaded, so no paywall state was ever produced.
        assertNull(vm.screenContentFlow.value.paywallState)

        vm.onIntent(StartTrial)
        // Compares by identity: only a newly emitted error object ends the wait, even if it equals
        // the earlier one.
        idleUntil { vm.errorEvents.replayCache.single() !== contentError }
        val trialError = vm.errorEvents.replayCache.single()
        assertTrue(trialError !== contentError)
        // The trial attempt has finished, and busy is back to false.
        assertFalse(vm.busy.value)

        vm.onIntent(RestorePurchases)
        idleUntil { vm.errorEvents.replayCache.single() !== trialError }
        assertTrue(vm.errorEvents.replayCache.single() !== trialError)
        // None of the three attempts configured the RevenueCat SDK.
        assertFalse(Purchases.isConfigured)
        // A null value covers both a failed result and a successful result with no entitlement.
        assertNull(runBlocking { unpaid.get().getOrNull() })
        screen.cancel()
    }

    /** Close goes on to the main graph only when the trial was opened from onboarding; else back. */
    @Test
    fun closeLeavesForTheMainGraphFromOnboardingAndGoesBackOtherwise() {
        // No opening context has been received yet, so Close gives exactly one back event and no
        // navigation event.
        vm.onIntent(Close)
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        assertEquals(1, vm.navigateBackEvents.replayCache.size)
        assertTrue(vm.navigationEvents.replayCache.isEmpty())

        // With the onboarding context set, the same intent now navigates, and the action is
        // expected to be navMainGraph.
        vm.onIntent(OpeningContextReceived(OpeningContext.onboarding))
        vm.onIntent(Close)
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        val direction = vm.navigationEvents.replayCache.single().content as NavigateToDestination
        assertEquals(R.id.navMainGraph, direction.actionId)
    }
}
