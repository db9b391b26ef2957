/*
 * Builds a QuizViewModel from real gateways, stores and use cases wired to a LocalBackend, then
 * drives one quiz session through it. Analytics uploads point at a loopback address, and there is
 * no avatar renderer. Before the view model exists, the test signs in, seeds the store with the
 * learner's onboarding info and a two-step composition (QUIZ, then SELECTED_AGE), and gives the
 * backend a canned two-message answer. Each check polls the main looper until the view model's
 * state or replayed events show the result. It then reads the flow controller's step after
 * continue. Sign-out, the backend and the cache scope are torn down after the test.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.R
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.AudioDownloadGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import com.rentavo.presentation.features.avatar.AvatarClipCache
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DeviceConfigSource
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.NativeLanguage
import unnamed.OnboardingApi
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingScreenComposition
import unnamed.Picture
import unnamed.PlaybackLog
import unnamed.PlayerFactoryHolder
import unnamed.StudentApi
import unnamed.SupportApi
import unnamed.TestDataGateway
import unnamed.TimeProvider
import unnamed.UserConfiguration

/** The onboarding quiz: the avatar's introduction loaded as cards, back out of its first step, continue to the next screen. */
@RunWith(RobolectricTestRunner::class)
class QuizViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * In-process backend: the test sets body to what it answers, and reads requests as lines such
     * as "GET /students/…" to see what the view model asked for.
     */
    private val backend = LocalBackend()
    /**
     * Own job for the cache built below, so cancelling it in stop ends any coroutine the cache
     * launched.
     */
    private val scope = CoroutineScope(Job())

    /**
     * Signs out first so the next test does not start with this test's Firebase user, then closes
     * the backend and cancels the cache's scope.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Advances the main looper 50 ms at a time until the condition holds or about 10 s of wall
     * time pass. A timeout is not an error here: the assertions that follow report it.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theIntroIsLoadedAsCardsBackLeavesTheFirstStepAndContinueOpensTheNextScreen() {
        // Declares INTERNET among the package's requested permissions, so code that checks the
        // package info for it finds it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Loopback server address keeps Mixpanel's uploads on this machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // Fixed device id for every provider; the last lambda drops each reported event, since
        // this test checks none.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // Auth-state observing is off, and the third argument throws if called, so any use of it
        // fails the test loudly.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val onboarding = OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner)
        // The remote-config refresh succeeds without doing anything, so the composition seeded
        // into the store below is what the flow reads.
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        // Reads the onboarding composition from the same store; the test checks its current step
        // at the end.
        val flow = OnboardingFlowController(
            store,
            OnboardingNavigator(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), Json),
            OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store),
        )
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), ChatConfig(),
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), ChatConfig()))
        // Returns no avatar handle and no placeholder, so the quiz runs without any avatar
        // surface.
        val noAvatar = object : AvatarHandleFactory {
            override suspend fun createHandle(scope: CoroutineScope, surface: AvatarSurface): AvatarHandle? = null
            override suspend fun isStale(handle: AvatarHandle) = false
            override suspend fun placeholderRes(): Int? = null
        }
        // Device config fetch fails every time, so the quiz must load with no remote device
        // config.
        val deviceConfig = GetDeviceConfigUseCase(cache, object : DeviceConfigSource {
            override suspend fun fetchDeviceRemoteConfig() = Result.failure<DeviceRemoteConfig>(IllegalStateException("offline"))
        }, LoggerImpl())
        // The "u5" in this token is the id the quiz request path is later expected to contain.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
        runBlocking {
            // Name and picture are what the cards show. "Ann" ends up in the first message, and
            // the picture URL becomes each card's avatar.
            store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ann", picture = Picture("a1", "http://x/a1.png"),
                nativeLanguage = NativeLanguage("de", "Deutsch")))
            // Two steps, QUIZ then SELECTED_AGE, so continuing from the quiz must lead to the age
            // screen.
            store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(onboardingScreenComposition =
                listOf(OnboardingStep.QUIZ, OnboardingStep.SELECTED_AGE).map { OnboardingScreenComposition(it, true) }))
        }
        // Two messages. The first carries bold markers that the cards are expected to drop: "Hi
        // **Ann**" is shown as "Hi Ann".
        backend.body = """{"messages":[{"text":"Hi **Ann**"},{"text":"Ready?"}]}"""

        // The gateways share one runner, store and backend, so every request the view model makes
        // lands in backend.requests.
        val vm = QuizViewModel(
            GetAvatarQuizUseCase(onboarding), CreateAvatarQuizMessagesUseCase(onboarding, store), analytics,
            LessonFeedbackUseCase(ChatFeedbackGatewayImpl(backend.service(StudentApi::class.java), Base64FileStore(context), runner),
                cache, onboarding, store),
            PlaybackSessionHolderFactory(playback, ChatConfig()), store, context,
            UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner),
            UpdateOnboardingInfoUseCase(store), flow,
            CachedAudioUseCase(cache, AudioDownloadGatewayImpl(OkHttpClient(), ChatConfig()), LoggerImpl()),
            noAvatar, AvatarClipCache(context, ChatConfig()), PlayerFactoryHolder(PlaybackSessionHolderFactory(playback, ChatConfig())), ChatConfig(), deviceConfig,
        )
        // The loaded introduction waits for the screen; a reset shows it whole, every card idle.
        idleUntil { vm.resetIntro(); vm.cardsState.value.isNotEmpty() }
        // Markdown is stripped and order kept: one card per message.
        assertEquals(listOf("Hi Ann", "Ready?"), vm.cardsState.value.map { it.text })
        // The card's avatar comes from the stored onboarding picture, not from the quiz answer.
        assertEquals("http://x/a1.png", vm.cardsState.value.first().avatarUrl)
        assertTrue(vm.introFinishedState.value)
        // The request list is the failure message, so a wrong path shows what was actually called.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /students/u5/onboarding/avatar_quiz") })
        // Each message is translated ahead into the learner's language.
        idleUntil { backend.requests.count { "translat" in it } == 2 }
        // Two translation requests, one per message in the canned answer.
        assertEquals(backend.requests.toString(), 2, backend.requests.count { "translat" in it })

        // Back on the first step leaves the quiz rather than going to an earlier card.
        vm.handleBack()
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        // Exactly one back event: a second emission would mean back was handled twice.
        assertEquals(1, vm.navigateBackEvents.replayCache.size)

        // Continue is a suspend call, so it runs blocking; the navigation it emits is then awaited
        // on the looper.
        runBlocking { vm.onContinueClick() }
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        // The next screen's direction matches the composition's second step.
        assertEquals(R.id.toAgeGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        // The flow controller's own step moved too, not just the emitted direction.
        assertEquals(OnboardingStep.SELECTED_AGE, runBlocking { flow.getCurrentStep() })
    }
}
