/*
 * Builds the crafting view model by hand over a local backend. Its parts are an onboarding
 * gateway, settings and subscription sync that share one request runner, a RevenueCat instance
 * whose login lookups fail, and a device config whose fetch always fails. The local finish
 * function seeds the onboarding info and makes a fresh RevenueHandler and view model. It then
 * starts observeUserFlowCompletion, waits for updating to finish, checks that nothing has
 * navigated, calls onAnimationFinished and waits for the navigation. It runs three times against
 * the same store and backend. Plain info leads to Free and the middle paywall with a finish PUT,
 * business info leads to PremiumForFree and the main screen, and a 500 status still leads to Free
 * and the paywall while reporting an error.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import android.Manifest
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.PurchaseBackendGateway
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SessionUseCase
import com.rentavo.domain.usecase.initial.InitialiseUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.revenue.BackendSubscriptionSync
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.revenue.RevenueCatInstance
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActiveEntitlement
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.ContextFactory
import unnamed.DeviceConfigSource
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.EnglishDialectApi
import unnamed.EntitlementSource
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.OnboardingApi
import unnamed.OnboardingInfoEntity
import unnamed.ReplayMeta
import unnamed.SupportApi
import unnamed.SyncedIds
import unnamed.TestDataGateway
import unnamed.TimeProvider

/** The crafting screen finishes the onboarding and, once its animation is over, routes by the subscription. */
@RunWith(RobolectricTestRunner::class)
class OnboardingCraftingExperienceViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Same polling as elsewhere, but with a 15 s wall-clock limit on each wait.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun anUnpaidLearnerGoesOnToTheMiddlePaywallAndABusinessOneToTheMainScreen() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The analytics callback drops every event; this test does not check analytics.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        FirebaseAuth.getInstance().signInWithCustomToken("u5")
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // A single runner carries the onboarding, settings and purchase requests alike.
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val onboarding = OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner)
        // The settings lookup is cached on an IO scope, so its loads run off the main looper.
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Dispatchers.IO), LoggerImpl()),
        )
        // RevenueCat answers unpaid.
        val unpaid = object : EntitlementSource {
            override suspend fun get(): Result<ActiveEntitlement?> = Result.success(null)
        }
        // The subscription sync posts to the local backend through the same runner.
        val sync = BackendSubscriptionSync(PurchaseBackendGateway(backend.service(SupportApi::class.java), runner),
            settings, analytics, object : TimeProvider {}, SyncedIds(), CoroutineScope(Dispatchers.IO))
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        val ssoUseCase = OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store)
        val flow = OnboardingFlowController(store,
            OnboardingNavigator(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), Json), ssoUseCase)
        // Every login lookup fails, so the user id and email providers given to RevenueCat get no
        // signed-in user.
        val signedOut = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
        }
        val revenueCat = RevenueCatInstance(object : ContextFactory { override val context = this@OnboardingCraftingExperienceViewModelTest.context },
            UserIdProvider(store, signedOut), UserEmailProvider(store, signedOut), analytics)
        // The device config fetch always fails; its cache runs on Unconfined, so the work starts
        // on the caller's thread.
        val deviceConfig = GetDeviceConfigUseCase(
            ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Dispatchers.Unconfined), LoggerImpl()),
            object : DeviceConfigSource {
                override suspend fun fetchDeviceRemoteConfig() = Result.failure<DeviceRemoteConfig>(IllegalStateException("offline"))
            },
            LoggerImpl(),
        )

        // Seeds the info first, because the view model reads it when it finishes the onboarding.
        // Then it creates a new handler so that each run's subscription state is its own.
        fun finish(info: OnboardingInfoEntity): Pair<OnboardingCraftingExperienceViewModel, RevenueHandler> {
            runBlocking { store.updateOnboardingInfo(info) }
            val paywall = RevenueHandler(store, settings, unpaid, sync)
            val vm = OnboardingCraftingExperienceViewModel(onboarding, paywall, SessionUseCase(deviceConfig),
                GetRevenueCatOfferingsUseCase(ssoUseCase, revenueCat, ChatConfig()), InitialiseUseCase(onboarding), store, flow,
                ChatConfig(), analytics)
            // observeUserFlowCompletion must be started by the caller; without it,
            // isUpdatingFinished is never awaited from the view model's side.
            vm.viewModelScope.launch { vm.observeUserFlowCompletion() }
            idleUntil { vm.uiStateFlow.value.isUpdatingFinished }
            // Nothing moves on before the animation is over.
            assertTrue(vm.navigationEvents.replayCache.isEmpty())
            vm.onAnimationFinished()
            idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
            // Returns the handler with the view model so the caller can read that run's
            // subscription state.
            return vm to paywall
        }

        val (free, freePaywall) = finish(OnboardingInfoEntity(fullName = "Ann"))
        assertEquals(SubscriptionState.Free, freePaywall.subscriptionState.value)
        assertEquals(R.id.action_onboardingCraftingExperienceFragment_to_middlePaywallFragment,
            free.navigationEvents.replayCache.single().content.actionId)
        // Checked once after the first run; the finish call hits the student's onboarding path.
        assertTrue(backend.requests.any { it.startsWith("PUT /students/u5/onboarding/finish") })

        // Business info with a school id is what turns the state into PremiumForFree and skips the
        // paywall.
        val (business, businessPaywall) = finish(OnboardingInfoEntity(fullName = "Ann", subscription = ReplayMeta(ReplayMeta.BusinessInfo("school-1"))))
        assertEquals(SubscriptionState.PremiumForFree, businessPaywall.subscriptionState.value)
        assertEquals(R.id.toMainHostFragment, business.navigationEvents.replayCache.single().content.actionId)

        // A failed finish request is reported, and the learner still moves on by RevenueCat's answer.
        backend.status = 500
        val (failed, failedPaywall) = finish(OnboardingInfoEntity(fullName = "Ann"))
        assertTrue(failed.errorEvents.replayCache.isNotEmpty())
        // The unpaid entitlement source still decides the state when the finish request fails.
        assertEquals(SubscriptionState.Free, failedPaywall.subscriptionState.value)
        assertEquals(R.id.action_onboardingCraftingExperienceFragment_to_middlePaywallFragment,
            failed.navigationEvents.replayCache.single().content.actionId)
    }
}
