/*
 * Checks that the personalization view model runs a final turn through to leaving the screen. The
 * backend answers with a final step that has no messages. ScreenShown, sent twice, must start only
 * one session and reach the final confirmation phase with options shown.
 * FingerprintAnimationCompleted must then emit a back navigation, store the completed flag for u5
 * and clear the saved conversation. viewModel() wires real playback, audio cache and
 * personalization dependencies, with an avatar factory that never gives a handle. idleUntil
 * advances Robolectric's main looper while that asynchronous work runs.
 */
package com.rentavo.presentation.features.personalization

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.AudioDownloadGatewayImpl
import com.rentavo.data.gateway.LessonPersonalizationGatewayImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.domain.usecase.personalization.ResolvePersonalizationSettingChangeUseCase
import com.rentavo.domain.usecase.personalization.SubmitLessonPersonalizationTurnUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.MediaSourceProvider
import unnamed.PersonalizationApi
import unnamed.PersonalizationDependencies
import unnamed.PlaybackLog
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** The personalization screen: shown once it starts the session; the final fingerprint marks it completed and leaves. */
@RunWith(RobolectricTestRunner::class)
class PersonalizationViewModelTest {
    /**
     * Robolectric's application, shared by the analytics SDKs, playback and the language manager.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val scope = CoroutineScope(Job())
    private val store = testStore()

    /**
     * Unlike the coordinator test, sign-out is not done here; the test itself signs out at its
     * end.
     */
    @After fun stop() {
        backend.close()
        scope.cancel()
    }

    /**
     * Advances the main looper in 100 ms steps until the condition holds or 10 s of wall time
     * pass. On timeout it returns quietly, so the assertion after it reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun viewModel(): PersonalizationViewModel {
        // Lists INTERNET among the package's requested permissions, so code that checks for it
        // finds it under Robolectric.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Gives UserIdProvider the fixed user u5, which is the key for the completed flag and the
        // snapshot checked at the end.
        val auth = object : LoginDataAuthGateway() {
            override suspend fun getLoginData() = Result.success(LoginData("u5", "tok", "a@b.c", "device-1"))
        }
        val login = com.rentavo.data.gateway.authentication.LoginDataProvider(DeviceInfo(context),
            object : com.rentavo.domain.feature_toggles.IAuthStateObservingFeature { override suspend fun isEnabled() = false },
            { error("not used") }, ChatConfig())
        // Signs in before the gateways are built, so the one request runs for u5.
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val support = backend.service(SupportApi::class.java)
        val settingsGateway = UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner)
        // One cache, shared by the settings info use case and the cached audio use case.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val users = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), ChatConfig(),
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), ChatConfig()))
        // Returns no avatar handle and no placeholder, so the screen runs without an avatar
        // surface.
        val noAvatar = object : AvatarHandleFactory {
            override suspend fun createHandle(scope: CoroutineScope, surface: AvatarSurface): AvatarHandle? = null
            override suspend fun isStale(handle: AvatarHandle) = false
            override suspend fun placeholderRes(): Int? = null
        }
        return PersonalizationViewModel(
            context, analytics, noAvatar, PlaybackSessionHolderFactory(playback, ChatConfig()),
            CachedAudioUseCase(cache, AudioDownloadGatewayImpl(OkHttpClient(), ChatConfig()), LoggerImpl()),
            SmoothTransitionUseCase(object : ILessonSoundEffectsFeature { override suspend fun isEnabled() = true }, store) to store,
            PersonalizationDependencies(
                SubmitLessonPersonalizationTurnUseCase(LessonPersonalizationGatewayImpl(backend.service(PersonalizationApi::class.java), runner)),
                ResolvePersonalizationSettingChangeUseCase(GetSettingsInfoUseCase(settingsGateway, cache), store, users, settingsGateway),
                store, UserIdProvider(store, auth), TranslateBtnUseCase(store, ChatConfig()),
                AppLanguagesManager(store, users, LanguagesDataSource(ChatConfig()), context,
                    UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, users)),
                analytics,
            ),
        )
    }

    @Test
    fun theFinalFingerprintMarksThePersonalizationCompletedAndLeaves() {
        // Turns lesson sound effects off in the store before the view model exists.
        runBlocking { store.updateLessonSoundEffects(false) }
        // A final step with an empty message list, so the screen goes straight to the final
        // confirmation.
        backend.body = """{"topic":"done","step":3,"totalSteps":3,"isFinal":true,"messages":[]}"""
        val vm = viewModel()

        vm.onIntent(ScreenShown)
        // A second ScreenShown must not start another session; the request count of 1 below checks
        // this.
        vm.onIntent(ScreenShown)
        // Options become visible only after the turn is handled, so waiting on them covers the
        // asynchronous start.
        idleUntil { vm.uiStateFlow.value.optionsVisible }
        assertEquals(PersonalizationPhase.FinalConfirmation, vm.uiStateFlow.value.phase)
        assertEquals(1, backend.requests.size)

        vm.onIntent(FingerprintAnimationCompleted)
        // The cast reaches navigateBackEvents; a non-empty replay cache means a back navigation
        // was emitted.
        idleUntil { (vm as NavDirectionsViewModelImpl).navigateBackEvents.replayCache.isNotEmpty() }
        assertTrue(runBlocking { store.isRentavoPersonalizationCompleted("u5") })
        // The saved conversation for u5 is removed once personalization is completed.
        assertNull(runBlocking { store.getLessonPersonalizationConversationSnapshot("u5") })
        // Signs out here because stop does not.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    }
}
