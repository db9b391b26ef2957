/*
 * Builds ChatDailyWordViewModelImpl over real data, language and playback parts backed by a
 * LocalBackend. The word's fields must appear in uiState straight after construction. The input
 * text takes the stored app locale only later, so the test pumps the main looper until it arrives.
 */
package com.rentavo.presentation.features.chatdailyword

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.MediaSourceProvider
import unnamed.PlaybackLog
import unnamed.StudentAccountApi
import unnamed.StudentDailyWord
import unnamed.StudentLabels
import unnamed.SupportApi

/** The daily word's chat: the word is shown as the chat's state, the input in the app's language. */
@RunWith(RobolectricTestRunner::class)
class ChatDailyWordViewModelImplTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Serves the account and support APIs locally; closed after each test.
     */
    private val backend = LocalBackend()

    @After fun stop() = backend.close()

    @Test
    fun theWordIsShownAndTheInputTakesTheAppLanguage() {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // Auth-state observing is off, and the lambda throws if called, so the test would fail
        // should this path need it.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // Ignores unknown keys, so JSON with extra fields still parses.
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // Stored before the view model is built; this is the language the input is expected to
        // take.
        runBlocking { store.storeLocale("pt-BR") }
        val userGateway = UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, backend.service(SupportApi::class.java),
        )
        // The language manager reads the stored locale through the same store and user gateway.
        val languages = AppLanguagesManager(
            store, userGateway, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, userGateway),
        )
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(
            context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers),
        )
        // The constructor order differs from the ui state: the translation comes right after the
        // word, and the transcription after the sample.
        val word = StudentDailyWord(
            "w1", "brave", "mutig", "ready to face danger", "She was brave.", "breɪv", "http://h/g.gif",
            false, StudentLabels(), "QUJD", null, "2024-05-01",
        )
        val vm = ChatDailyWordViewModelImpl(
            word, PlaybackSessionHolderFactory(playback, dispatchers), AudioSources(Base64FileStore(context), dispatchers),
            analytics, languages,
        )
        // Read at once: the word's fields come from the constructor, with no waiting.
        val state = vm.uiState.value
        assertEquals(listOf("brave", "breɪv", "ready to face danger", "She was brave.", "mutig", "QUJD"),
            listOf(state.word, state.transcription, state.description, state.sample, state.translation, state.audioBase64))
        // Up to 500 rounds, each advancing the main looper by 50 ms and sleeping 20 ms, about 10 s
        // of real time; once the text is set, return@repeat skips only that round's sleep and the
        // remaining rounds still run.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (vm.inputText.value.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        // The input took the locale stored above.
        assertEquals("pt-BR", vm.inputText.value)
    }
}
