/*
 * Assembles the paywall view model through PaywallPresenterProvider from real collaborators and
 * drives it with intents. The collaborators are a LocalBackend serving the Retrofit services, a
 * test store, analytics with a loopback Mixpanel, and a RevenueCat instance whose user lookups
 * fail. The init block wraps fifteen dependencies as providers in deps, and vm is built from them
 * on first use. The tests cover subscribing with no offering, starting a trial through the
 * purchase use case directly, and the close flow that offers and then declines the dismiss
 * discount. Each test waits with idleUntil.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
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
import com.rentavo.domain.entities.DismissersDiscountType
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
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.revenue.ActiveEntitlementSource
import com.rentavo.presentation.revenue.GeneralRevenueCatException
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.RefreshSubscriptionDependentDataUseCaseImpl
import com.rentavo.presentation.revenue.RevenueCatInstance
import com.rentavo.presentation.revenue.paywall.PaywallDiscountInteractor
import com.rentavo.presentation.revenue.paywall.PaywallDiscountWindowLogger
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler
import com.revenuecat.purchases.Purchases
import java.time.Duration
import javax.inject.Provider
import kotlin.time.Duration.Companion.minutes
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.CloseButtonClick
import unnamed.ContextFactory
import unnamed.DeviceInfo
import unnamed.DiscountPopupDismiss
import unnamed.DismissersDiscountConfig
import unnamed.FramesProvider
import unnamed.InitPaywall
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.MediaSourceProvider
import unnamed.PaywallPresenterProvider
import unnamed.PlaybackLog
import unnamed.PurchaseRequestMapper
import unnamed.RevenueDependencies
import unnamed.SessionState
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SubscribeClick
import unnamed.SupportApi
import unnamed.EnglishDialectApi
import unnamed.TimeProvider
import unnamed.TodayChecker
import unnamed.UserConfiguration
import unnamed.VisemeFrameConverter
import unnamed.VisemeFrameLookup

/**
 * The paywall as its provider builds it, with RevenueCat left unconfigured (nobody signed in to
 * it): no offering loads, nothing can be bought, and the dismiss discount is offered once on leaving.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store = testStore()
    /**
     * Starts active. The last test expects clearing the view model to set it false.
     */
    private val replenish = object : SessionState { override var isActive = true }
    // Made on first use, after the test has stored its remote config: made in the constructor, its
    // load raced the test's writes under load and at times never saw the dismiss discount.
    private val vm: PaywallViewModel by lazy {
        // The indexes must follow the provider's parameter order, which is the order of the listOf
        // in init. The lambda runs only on first access, after init has set deps.
        PaywallPresenterProvider(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5], deps[6], deps[7], deps[8], deps[9],
            deps[10], deps[11], deps[12], deps[13], deps[14]).get() as PaywallViewModel
    }
    private val deps: List<Provider<Any>>
    private val purchase: MakeRevenueCatPurchaseUseCase
    private val unpaid: ActiveEntitlementSource

    init {
        // Lists INTERNET among the package's requested permissions in Robolectric's package info,
        // for code that checks that list.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // Mixpanel is pointed at a loopback address, and the event sink ignores every event.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // SupervisorJob keeps one failed child from cancelling the scope shared by the cache, the
        // home use case and the feature loaders. Unconfined starts work on the calling thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        // One request runner serves every gateway. Auth-state observation is off, and its lambda
        // throws if it is ever called.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        // These API interfaces are answered by the LocalBackend, which stop closes after each
        // test.
        val support = backend.service(SupportApi::class.java)
        val learning = backend.service(LearningApi::class.java)
        val studentApi = backend.service(StudentApi::class.java)
        val enricher = DailyWordEnricher(studentApi, ImagePreloader(context))
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner), cache)
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        // The warm-up answers success at once. In this file, home is only handed to the refresh
        // step given to the purchase use case.
        val home = HomeUseCaseImpl(HomeGateway(support, learning, store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) }, cache, store, scope, context,
            ChatConfig(), GetDailyWordUseCase(LessonFlowGatewayImpl(studentApi, learning, enricher, runner), cache, TodayChecker(Clock.System)),
            GetLessonChallengesUseCase(LessonChallengesGatewayImpl(learning, enricher, Json, runner), cache, TodayChecker(Clock.System)))
        val noUser = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
        }
        // The qualified this is needed because, inside the object, context names the property
        // being overridden.
        val revenueCat = RevenueCatInstance(object : ContextFactory { override val context = this@PaywallViewModelTest.context },
            UserIdProvider(store, noUser), UserEmailProvider(store, noUser), analytics)
        // The purchase use case takes an activity, so a set-up FragmentActivity is built for it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        purchase = MakeRevenueCatPurchaseUseCase(activity, PurchaseBackendGateway(support, runner), revenueCat, Json, analytics,
            PurchaseRequestMapper(), RefreshSubscriptionDependentDataUseCaseImpl(home, GetPracticeInfoUseCase(user, cache, store), settings))
        val config = GetUserConfigUseCase(store, user)
        val onboarding = OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store)
        // Uses the same language handler set-up as the language toggle test.
        val languages = LanguageCodeStateHandler(AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), config))
        // The visemes and playback objects below complete the provider's parameters, and no test
        // here calls them directly.
        val features = VisemesFeatureLoaderImpl(DynamicFeatureLoaderImpl(context, scope, analytics), scope, analytics)
        val visemes = VisemesSynchronizerImpl(context, FramesProvider(Json), VisemeFrameConverter(), FramesPointer(), VisemeFrameLookup(),
            VisemesImagePool(VisemeBitmapDecoder(context, DrawableDecoder(context), features),
                GetVisemesCacheCapacityUseCase(store, LoggerImpl())), features, ChatConfig())
        val clock = object : TimeProvider {}
        // The program's entitlement source: with nobody signed in to RevenueCat its lookup fails, which counts as none.
        unpaid = ActiveEntitlementSource(revenueCat, UserIdProvider(store, noUser), PurchaseRequestMapper())
        // One interactor fills both discount parameters, deps[6] and deps[7].
        val discounts = PaywallDiscountInteractor(store, clock, unpaid)
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
        // Each Provider returns the same instance on every get. The view model therefore shares
        // these objects with the test, among them purchase, store and replenish.
        deps = listOf<Any>(purchase, RevenueDependencies(dispatchers, store, GetRevenueCatOfferingsUseCase(onboarding, revenueCat, dispatchers)),
            analytics, context, languages, visemes, discounts, discounts, onboarding, PaywallDiscountWindowLogger(store, clock),
            replenish, clock, dispatchers, store, playback).map { dep -> Provider { dep } }
        // The view model (vm) is built from these as the view model factory builds it.
    }

    @After fun stop() = backend.close()

    private fun idleUntil(done: () -> Boolean) {
        // The store and RevenueCat answer on their own threads: up to 35 s under a loaded machine.
        val deadline = System.nanoTime() + 35_000_000_000
        // Each round runs 50 ms of main-looper time, checks the condition, then sleeps 20 ms of
        // real time for the other threads. At the deadline it returns quietly and the assertions
        // report the failure.
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun subscribingWithNoOfferingLoadedReportsTheFailureAndLeavesTheUserUnpaidOnTheScreen() {
        // Both intents are sent back to back, with no wait between them.
        vm.onIntent(InitPaywall(OpeningContext.home))
        vm.onIntent(SubscribeClick)
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }

        val error = vm.errorEvents.replayCache.single().content.second
        assertTrue(error is GeneralRevenueCatException)
        // The plan selected at subscribe time is Year, and no package exists for it because no
        // offering loaded.
        assertEquals("No package for selected plan Year", error?.message)
        assertTrue(vm.navigateBackEvents.replayCache.isEmpty())
        assertTrue(vm.navigationEvents.replayCache.isEmpty())
        // The attempt never configures RevenueCat, and busy must be cleared afterwards.
        assertFalse(Purchases.isConfigured)
        assertFalse(vm.busy.value)
    }

    /** The trial screen's start trial (TrialViewModel's StartTrial) with the store refusing. */
    @Test
    fun startingTheTrialWithTheStoreRefusingFailsAndLeavesTheUserUnpaid() = runBlocking {
        // runCatching keeps the thrown exception as a value instead of failing the test.
        val failure = runCatching { purchase.startTrial(context) }.exceptionOrNull()

        assertTrue(failure is IllegalStateException)
        assertFalse(Purchases.isConfigured)
        // The entitlement lookup still yields no value.
        assertNull(unpaid.get().getOrNull())
    }

    @Test
    fun theFirstCloseOffersTheDismissDiscountAndDismissingItLeavesAndDeclinesItForGood() {
        // Written before vm is first touched, so its lazy build and first load see the discount.
        runBlocking {
            // Sets a 30 percent one-time dismiss discount with a 30-minute window.
            store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(paywallDismissDiscountValue = "30",
                dismissersDiscount = DismissersDiscountConfig(true, DismissersDiscountType.ONETIME, 30.minutes)))
        }
        // Collects uiState on the main thread for the length of the test; the scope is cancelled
        // at the end.
        val screen = CoroutineScope(Dispatchers.Main + Job())
        vm.uiState.launchIn(screen)
        vm.onIntent(InitPaywall(OpeningContext.home))
        idleUntil { vm.uiState.value.openingContext != null }

        // The first close is expected to open the popup at 30 percent, mark the screen as exiting
        // and record the end of the accepted offer window in the local state.
        vm.onIntent(CloseButtonClick)
        idleUntil { vm.uiState.value.discountPopup != null }
        assertEquals(30, vm.uiState.value.discountPopup?.percentage)
        assertTrue(vm.uiState.value.isExiting)
        // Reads the local discount state afresh on each call.
        val local = { runBlocking { store.getPaywallDiscountLocalState() } }
        idleUntil { local().acceptedOfferWindowEndsAtEpochMillis != null }
        assertNotNull(local().acceptedOfferWindowEndsAtEpochMillis)

        // Dismissing is expected to mark the popup as shown, decline the one-time offer for good
        // and clear the popup.
        vm.onIntent(DiscountPopupDismiss)
        idleUntil { local().oneTimeOfferPermanentlyDeclined }
        assertTrue(local().hasShownDismissDiscountPopup)
        assertTrue(local().oneTimeOfferPermanentlyDeclined)
        idleUntil { vm.uiState.value.discountPopup == null }
        assertNull(vm.uiState.value.discountPopup)

        // Clearing a ViewModelStore that holds vm runs the view model's onCleared. Afterwards
        // replenish must be inactive.
        ViewModelStore().apply { put("paywall", vm) }.clear()
        assertFalse(replenish.isActive)
        screen.cancel()
    }
}
