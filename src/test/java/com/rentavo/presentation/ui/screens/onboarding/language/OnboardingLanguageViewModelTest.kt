/*
 * Wires the native-language view model from real gateways served by a local backend, a test data
 * store and a languages data source. The auth-observing, device-region and smart-list toggles are
 * all off. The store is seeded with fresh onboarding info and a two-step composition, so the name
 * step follows this one. Picking a language must send it and fetch the app text. Keeping the app
 * in that language must emit navigation, advance the flow controller's step and then store the
 * locale.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.R
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.CountryLanguageGateway
import com.rentavo.data.gateway.DeviceRegionGatewayImpl
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IDeviceRegionFeature
import com.rentavo.domain.feature_toggles.ISmartLanguageListFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.CountryLogoutUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.domain.usecase.onboarding.GetNativeLanguagesUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageDelegate
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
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
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.Language
import unnamed.LanguageLessonItem
import unnamed.LoggedInSettings
import unnamed.LoggerImpl
import unnamed.NativeLanguageScreenIntent
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingScreenComposition
import unnamed.RegionPreferences
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.SwitchLanguageClick
import unnamed.TestDataGateway
import unnamed.TimeProvider
import unnamed.UserConfiguration

/** The onboarding's native-language screen: a language picked, then the app language chosen, and the flow moves on. */
@RunWith(RobolectricTestRunner::class)
class OnboardingLanguageViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A scope with its own Job for the concurrent cache. It is cancelled in stop, so its
     * coroutines end with the test.
     */
    private val scope = CoroutineScope(Job())
    private val store = testStore()
    private val backend = LocalBackend()

    /**
     * The test signs in to Firebase, so signing out here keeps the next test from starting signed
     * in.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Steps the main looper 50 ms at a time for at most 10 seconds, then returns whether or not
     * the condition holds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aPickedLanguageIsSentAndChoosingTheAppLanguageOpensTheNextStep() {
        val languages = LanguagesDataSource(ChatConfig())
        // Languages come from the local data source, and the remote config update succeeds without
        // doing anything.
        val config = object : TestDataGateway() {
            override suspend fun getLanguages() = languages.getLanguages()
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        }
        // Auth observing is off. The lambda throws if it is ever invoked, so any use of that path
        // fails the test.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // The student and support APIs are served by the local backend, which records each request
        // for the assertions below.
        val users = UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, languages,
            UserRequestRunner(login, RunRequest(ChatConfig())), { error("not used") }, backend.service(SupportApi::class.java),
        )
        val userConfig = GetUserConfigUseCase(store, config)
        val manager = AppLanguagesManager(store, users, languages, context, UpdateOnboardingInfoUseCase(store), userConfig)
        val region = object : IDeviceRegionFeature {
            override suspend fun isEnabled() = false
            override suspend fun getRegionOverride(): String? = null
        }
        // Region detection is off with no override, and the smart language list is off too.
        val delegate = NativeLanguageDelegate(manager, LoggedInSettings(context), GetNativeLanguagesUseCase(
            config, RegionPreferences(DeviceRegionGatewayImpl(context, region)),
            CountryLogoutUseCase(CountryLanguageGateway(context, ChatConfig()), ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()), LoggerImpl()),
            userConfig,
        ), object : ISmartLanguageListFeature { override suspend fun isEnabled() = false })
        val flow = OnboardingFlowController(
            store,
            OnboardingNavigator(GetAvatarsUseCase(config, AvatarsEntityHolder()), Json),
            OnboardingAndSsoUseCase(userConfig, MarketingConsentFeatureImpl(userConfig), ParentalConsentFeatureImpl(userConfig), store),
        )
        // Signs in before the view model exists, so no request is made while signed out.
        FirebaseAuth.getInstance().signInWithCustomToken("u4:a@b.c")
        runBlocking {
            // Starts from a fresh OnboardingInfoEntity, so the later wait for the app language
            // sees only what this test causes.
            store.updateOnboardingInfo(OnboardingInfoEntity())
            // Native language then enter name: the step after this screen is ENTER_NAME, asserted
            // below.
            store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(onboardingScreenComposition =
                listOf(OnboardingStep.NATIVE_LANGUAGE, OnboardingStep.ENTER_NAME).map { OnboardingScreenComposition(it, true) }))
        }
        val meta = MetaGatewayImpl(backend.service(EnglishDialectApi::class.java), store, UserRequestRunner(login, RunRequest(ChatConfig())))
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // Analytics events are dropped here.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val vm = OnboardingLanguageViewModel(meta, users, analytics, manager, UpdateOnboardingInfoUseCase(store), flow, delegate,
            ChatConfig())
        // The language list loads after construction, so nothing is picked until it has entries.
        idleUntil { vm.screenState.value.languages.isNotEmpty() }

        // Takes the ja entry from the same data source the view model uses. first throws if it is
        // missing.
        val japanese = runBlocking { languages.getLanguages() }.first { it.code == "ja" }
        vm.onIntent(NativeLanguageScreenIntent.ItemSelected(LanguageLessonItem(japanese)))
        // At least two requests are needed: the native-language PUT and the app text GET.
        idleUntil { vm.screenState.value.selectedLanguage != null && backend.requests.size >= 2 }
        assertEquals("ja", vm.screenState.value.selectedLanguage!!.code)
        // The pick is sent, and the app text (the paywall's texts among it) is fetched for the new language.
        assertTrue(backend.requests.toString(), backend.requests.first().startsWith("PUT /students/u4/native_language?language_code=ja"))
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /students/u4/app_text") })

        // Keeping the app in the picked language ends the screen: the next step is stored and opened.
        vm.onIntent(SwitchLanguageClick(Language("Japanese", "日本語", "ja")))
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toEnterNameGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        // The flow controller must already report ENTER_NAME once the navigation event is seen.
        assertEquals(OnboardingStep.ENTER_NAME, runBlocking { flow.getCurrentStep() })
        // The locale is stored after the navigation is asked for.
        idleUntil { runBlocking { store.getOnboardingInfo()?.selectedAppLanguage } == "ja" }
        // Both the store's locale and the onboarding info's app language must end up as ja.
        assertEquals("ja" to "ja", runBlocking { store.getLocale() to store.getOnboardingInfo()!!.selectedAppLanguage })
    }
}
