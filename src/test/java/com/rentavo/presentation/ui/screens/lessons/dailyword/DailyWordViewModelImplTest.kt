/*
 * Builds DailyWordViewModelImpl from real gateways, use cases and playback classes, with every
 * network service taken from a LocalBackend and the chat arguments read back from a ChatSession
 * shared with the test. Firebase auth signs in during init; stop signs out, cancels the shared
 * scope and closes the backend. The first test saves a word under the use case's cache key before
 * fetching, then checks the shown word, the lesson id and the chat arguments after "Let's talk".
 * The second makes the backend answer 500 and checks for one error event and an empty, idle
 * screen.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.ImagePreloader
import com.rentavo.app.R
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.chat.model.ChatType
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.ChatSession
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.PlaybackLog
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.StudentDailyWord
import unnamed.StudentLabels
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TodayChecker

/** The daily word screen: the word shown, and its lesson opened in the chat. */
@RunWith(RobolectricTestRunner::class)
class DailyWordViewModelImplTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The cache's coroutines run here; stop cancels it so they don't outlive the test.
     */
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    private val store = testStore()
    /**
     * Shared by the use case and the first test, which saves under useCase.typeName before
     * fetching.
     */
    private val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
    /**
     * The view model writes its chat arguments here, and the test reads them from
     * session.chatArgs.
     */
    private val session = ChatSession()
    private val useCase: GetDailyWordUseCase
    private val vm: DailyWordViewModelImpl

    init {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // The auth-observing feature reports disabled; the third argument throws if it is ever
        // called.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        // One StudentApi instance serves both the lesson gateway and the daily word enricher.
        val student = backend.service(StudentApi::class.java)
        useCase = GetDailyWordUseCase(LessonFlowGatewayImpl(student, backend.service(LearningApi::class.java),
            DailyWordEnricher(student, ImagePreloader(context)), runner), cache, TodayChecker(Clock.System))
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, backend.service(SupportApi::class.java))
        // The same ChatConfig instance is passed as the dispatchers to every playback piece.
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
        vm = DailyWordViewModelImpl(PlaybackSessionHolderFactory(playback, dispatchers), AudioSources(Base64FileStore(context), dispatchers),
            GetLessonIdUseCase(store), useCase, analytics, context,
            AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context, UpdateOnboardingInfoUseCase(store),
                GetUserConfigUseCase(store, user)), session)
        // Signs in before any test runs, so requests made through the runner happen as a signed-in
        // user.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    /**
     * Signs out first, then cancels the scope and closes the backend, so no pending work outlives
     * the backend.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    /**
     * Polls up to 20 s, advancing the main looper 50 ms per round; on timeout the next assertion
     * reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theWordIsShownAndLetsTalkOpensItsLessonInTheChat() {
        // save suspends, so it runs blocking and finishes before fetchDailyWord starts.
        runBlocking {
            cache.save(useCase.typeName, StudentDailyWord("w1", "serendipity", "casualidad", "luck", "By chance", "s-e-r",
                "gif", false, StudentLabels(), "", null, "2026-12-16"))
        }
        vm.fetchDailyWord()
        // Waits for the word saved above, not one served by the backend.
        idleUntil { vm.uiState.value.word == "serendipity" }
        assertEquals("casualidad" to "luck", vm.uiState.value.translation to vm.uiState.value.description)
        // The pre-lesson event keeps (here: makes) the current lesson id.
        idleUntil { runBlocking { store.getLessonUuidOrNull() } != null }

        // Made after the lesson id exists, so the chat can be checked against it.
        vm.onLetsTalkClicked()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_dailyWordFragment_to_chatFragment, vm.navigationEvents.replayCache.last().content.actionId)
        val chat = session.chatArgs!!
        assertEquals(ChatType.Daily to true, chat.chatType to chat.hasDailyWord)
        // The lesson id in the chat arguments must be the one the store holds after the click.
        assertEquals(runBlocking { store.getLessonUuidOrNull() }, chat.lessonUuid)
        assertEquals(true, vm.isListening)
    }

    @Test
    fun aFailedLoadIsShownAsAnErrorAndLeavesTheScreenFree() {
        // Set before fetching, so the backend answers every request with 500.
        backend.status = 500
        vm.fetchDailyWord()
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }
        // Exactly one error event: a single failed load is reported once.
        assertEquals(1, vm.errorEvents.replayCache.size)
        idleUntil { !vm.busy.value }
        // The word stays empty and busy returns to false after the failure.
        assertEquals("" to false, vm.uiState.value.word to vm.busy.value)
    }
}
