/*
 * Builds the trial funnel's plans view model by hand from real gateways, use cases and analytics
 * over a local backend and a test store, with a login gateway that never yields a user, so
 * RevenueCat stays unconfigured. One test feeds a hand-made offering straight to the plans store
 * and checks the texts, prices and saving it derives. The other stores a locale and app text
 * first, then lets the lazy view model load, fail, and refuse purchases, both with no plans and
 * with plans set by hand. The idle helper alternates main-looper time with real sleeps, because
 * answers arrive on other threads.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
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
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.revenue.ActiveEntitlementSource
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase
import com.rentavo.presentation.revenue.RefreshSubscriptionDependentDataUseCaseImpl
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
import unnamed.HeaderItemUi
import unnamed.PlanItemUiState
import unnamed.ChatConfig
import unnamed.ContextFactory
import unnamed.DependencyInjector
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.PurchaseRequestMapper
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TodayChecker
import unnamed.TrialPlansStore
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import com.rentavo.presentation.revenue.GeneralRevenueCatException

/**
 * The trial funnel's plans screen as its provider builds it, with RevenueCat left unconfigured
 * (nobody signed in to it): the plans can't load, nothing is bought, the user stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class TrialPlansViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store = testStore()
    /**
     * Used only in the last check, to show that no entitlement exists after the failed purchase.
     */
    private val unpaid: ActiveEntitlementSource
    /**
     * Shared by the view model and the first test, which calls its content builder directly
     * without loading anything.
     */
    private val plans: TrialPlansStore
    // Made on first use, after a test has stored the locale and the app text (the view model loads at creation).
    private val vm: TrialPlansViewModel by lazy { TrialPlansViewModel(plans, languages, purchase, context, analytics, dispatchers) }
    /**
     * Assigned in init. The view model reads it when the lazy property is first touched, which
     * happens after init has run.
     */
    private val languages: LanguageCodeStateHandler
    private val purchase: MakeRevenueCatPurchaseUseCase
    private val analytics: AnalyticsImpl
    /**
     * One ChatConfig goes to the view model, the plans store and the offerings use case alike.
     */
    private val dispatchers = ChatConfig()

    init {
        // Adds INTERNET to the app's requested permissions in Robolectric's package info. It runs
        // before the Mixpanel instance below is obtained.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel's server is set to the loopback address, so its uploads stay on the local
        // machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // With SupervisorJob, one failing child doesn't cancel the others. Unconfined runs each
        // one on the calling thread until it first suspends.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        // The auth-observing feature reports disabled. The lambda throws if it is ever called, so
        // any use of that path fails loudly.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        // The anonymous TimeProvider overrides nothing, so the cache runs on the interface's
        // defaults.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val support = backend.service(SupportApi::class.java)
        val learning = backend.service(LearningApi::class.java)
        val studentApi = backend.service(StudentApi::class.java)
        val enricher = DailyWordEnricher(studentApi, ImagePreloader(context))
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner), cache)
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        val home = HomeUseCaseImpl(HomeGateway(support, learning, store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) }, cache, store, scope, context,
            ChatConfig(), GetDailyWordUseCase(LessonFlowGatewayImpl(studentApi, learning, enricher, runner), cache, TodayChecker(Clock.System)),
            GetLessonChallengesUseCase(LessonChallengesGatewayImpl(learning, enricher, Json, runner), cache, TodayChecker(Clock.System)))
        // Every login lookup fails. The id and email providers built on it therefore have no user,
        // and the "User id is null" errors asserted below come from this.
        val noUser = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
        }
        // The context factory hands RevenueCat the Robolectric application. Nothing here
        // configures Purchases, which the second test checks at its end.
        val revenueCat = RevenueCatInstance(object : ContextFactory { override val context = this@TrialPlansViewModelTest.context },
            UserIdProvider(store, noUser), UserEmailProvider(store, noUser), analytics)
        // A real FragmentActivity is driven through its lifecycle. The purchase use case takes it
        // as its first argument.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val refresh = RefreshSubscriptionDependentDataUseCaseImpl(home, GetPracticeInfoUseCase(user, cache, store), settings)
        // The refresh use case built just above is passed in last, along with the purchase backend
        // gateway and the request mapper.
        purchase = MakeRevenueCatPurchaseUseCase(activity, PurchaseBackendGateway(support, runner), revenueCat, Json, analytics,
            PurchaseRequestMapper(), refresh)
        val config = GetUserConfigUseCase(store, user)
        val onboarding = OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store)
        languages = LanguageCodeStateHandler(AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), config))
        // Built on the same RevenueCat instance and the same user-less id provider that the
        // purchase path uses.
        unpaid = ActiveEntitlementSource(revenueCat, UserIdProvider(store, noUser), PurchaseRequestMapper())
        // The plans store reaches offerings only through this use case, which depends on
        // onboarding config, RevenueCat and the dispatchers.
        plans = TrialPlansStore(store, DependencyInjector(), GetRevenueCatOfferingsUseCase(onboarding, revenueCat, dispatchers), dispatchers)
    }

    /**
     * Closes the local backend after each test.
     */
    @After fun stop() = backend.close()

    /**
     * Waits for a condition to hold. If the deadline passes, it returns quietly and the assertions
     * that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        // The store and RevenueCat answer on their own threads: up to 35 s under a loaded machine.
        val deadline = System.nanoTime() + 35_000_000_000
        while (System.nanoTime() < deadline) {
            // Runs main-looper tasks posted within the next 50 ms of shadow time, so main-thread
            // collectors get a chance to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // A real 20 ms pause, which gives the background threads time to answer before the
            // next check.
            Thread.sleep(20)
        }
    }

    /**
     * Builds a package whose identifier is the package type's own identifier, with the `!!`
     * requiring it to be non-null. The product id is "rentavo." followed by the name, and the
     * offering context is "trial".
     */
    private fun pack(name: String, type: PackageType, price: Price, period: Period) = Package(type.identifier!!, type,
        TestStoreProduct("rentavo.$name", name, "Rentavo $name", "All lessons", price, period, null, null),
        PresentedOfferingContext("trial"))

    /**
     * RevenueCat prices carry micros alongside the formatted text: 9.99 USD is 9_990_000.
     */
    private val monthly = pack("monthly", PackageType.MONTHLY, Price("$9.99", 9_990_000, "USD"), Period(1, Period.Unit.MONTH, "P1M"))
    /**
     * 59.99 USD is 59_990_000 micros, over a one-year period. The saving asserted below is
     * computed against the monthly price.
     */
    private val annual = pack("annual", PackageType.ANNUAL, Price("$59.99", 59_990_000, "USD"), Period(1, Period.Unit.YEAR, "P1Y"))

    /**
     * Paywall texts exist only under "en". The %@ placeholders are filled with the currency code
     * ("Prices are in USD") and the saving ("Save 50%").
     */
    private val appText = AppText(null, paywallOtherPlans = mapOf("en" to """{"plansTitle":"Choose your plan","yearTitle":"Yearly",
        "monthTitle":"Monthly","pricesDisclaimer":"Prices are in %@","header":[{"text":"Unlock all lessons"}],
        "planMetadata":{"yearlyBilling":"/year","monthlyBilling":"/month","saveFormat":"Save %@%","monthly":"No free trial"}}"""),
        null, translateButton = mapOf("en" to "Translate"), null, null, null, null)

    /** Hebrew has no texts of its own: the English ones stand, at the store's prices. */
    @Test
    fun thePlansCarryTheStorePricesTheSavingAndTheCurrencyAndTheYearlyOneStartsChosen() {
        // No network is involved: the offering is passed in directly, with its monthly and annual
        // packages, and the locale is "he".
        val content = plans.content(appText, Offering("trial", "trial", emptyMap(), listOf(monthly, annual), null), "he")

        assertEquals("Choose your plan", content.plansTitle)
        assertEquals("Prices are in USD", content.pricesDisclaimer)
        // The monthly plan has no saving label, and both of its flags are false.
        assertEquals(PlanItemUiState("Monthly", "$9.99", "/month", null, false, false), content.monthlyPlan)
        // 59.99 a year against 12 x 9.99 = 119.88 saves 50%.
        assertEquals(PlanItemUiState("Yearly", "$59.99", "/year", "Save 50%", true, true), content.yearlyPlan)
        assertEquals("No free trial", content.noFreeTrial)
        assertEquals(listOf(HeaderItemUi("Unlock all lessons", null)), content.header)
        assertEquals("Translate", content.btnTranslateTitle)
        // The offering was given the locale "he", and it reads as right-to-left.
        assertTrue(content.isRtlLocale)

        // Without a monthly package the builder throws. If it didn't, the cast of a null exception
        // on the next line would fail the test instead.
        val noMonthly = runCatching { plans.content(appText, Offering("trial", "trial", emptyMap(), listOf(annual), null), "en") }
        assertEquals("Offering should have monthly plan", (noMonthly.exceptionOrNull() as GeneralRevenueCatException).message)
    }

    @Test
    fun withNoOfferingReachableThePlansFailAndTheChosenPlanCantBeBought() {
        // Must run before vm is first touched, since the view model starts loading as soon as it
        // is created.
        runBlocking {
            store.storeLocale("en")
            store.updateMetaAppText(appText)
        }
        // A scope on the main dispatcher with its own Job, so cancel at the end stops the
        // collection.
        val screen = CoroutineScope(Dispatchers.Main + Job())
        // This first access to vm creates the view model. Collecting uiState keeps its state
        // flowing while idleUntil pumps the main looper.
        vm.uiState.launchIn(screen)
        idleUntil { vm.uiState.value.hasError }
        assertTrue(vm.uiState.value.hasError)
        assertNull(vm.uiState.value.content)
        // The error event carries a pair whose second part is the throwable. Here it is the
        // missing-user failure from the offerings lookup.
        assertEquals("User id is null", vm.errorEvents.replayCache.single().content.second?.message)

        // With no plans loaded there is nothing to buy: reported, no purchase tried.
        val loadError = vm.errorEvents.replayCache.single()
        // Each new error event replaces the single cached one. So a change is detected by
        // reference against loadError, not by equality.
        vm.onIntent(TrialPlansIntent.Purchase)
        idleUntil { vm.errorEvents.replayCache.single() !== loadError }
        // This error has no throwable, because no purchase was attempted.
        assertNull(vm.errorEvents.replayCache.single().content.second)

        // The monthly plan chosen on loaded plans goes to the store, which can't sell it.
        vm.selectedPlan.value = plans.content(appText, Offering("trial", "trial", emptyMap(), listOf(monthly, annual), null), "en")
        // SelectMonthly works on the plans that were set by hand on selectedPlan on the line
        // above.
        vm.onIntent(TrialPlansIntent.SelectMonthly)
        idleUntil { vm.uiState.value.content?.monthlyPlan?.isEnabled == true }
        // Choosing monthly turns the yearly plan's flag off, so only one plan is enabled at a
        // time.
        assertFalse(vm.uiState.value.content!!.yearlyPlan.isEnabled)
        val noPlanError = vm.errorEvents.replayCache.single()
        vm.onIntent(TrialPlansIntent.Purchase)
        // Waits for both the new error and the end of the busy state, so the next checks see the
        // purchase finished.
        idleUntil { vm.errorEvents.replayCache.single() !== noPlanError && !vm.busy.value }
        // The purchase fails the same way the load did, for lack of a user id.
        assertEquals("User id is null", vm.errorEvents.replayCache.single().content.second?.message)
        assertFalse(vm.busy.value)
        // No navigation or other event was emitted by the failed purchase.
        assertTrue(vm.eventsFlow.replayCache.isEmpty())
        assertFalse(Purchases.isConfigured)
        // getOrNull gives null whether the lookup failed or found no entitlement. Either way, the
        // user holds no plan.
        assertNull(runBlocking { unpaid.get().getOrNull() })
        // Stops the uiState collection started on this scope.
        screen.cancel()
    }
}
