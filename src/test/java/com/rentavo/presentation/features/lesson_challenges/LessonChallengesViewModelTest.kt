/*
 * Builds LessonChallengesViewModel from real gateways, use cases and a data store wired to a
 * LocalBackend, then checks what loading and starting a lesson produce. Each test sets the
 * backend's body to the JSON its requests return. LoadChallenges fills uiState, and
 * StartLessonClicked emits a navigation event that the test reads from the replay cache. Whether a
 * lesson uuid ends up in the store follows the shouldOpenChat flag given to LoadChallenges. The
 * main looper only moves when idleUntil advances it, so every wait goes through idleUntil.
 */
package com.rentavo.presentation.features.lesson_challenges

import android.Manifest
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
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.HomeGateway
import com.rentavo.data.gateway.LessonChallengesGatewayImpl
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.LessonChallengeType
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChallengeTitleLocalizer
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.LoadChallenges
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.PlaybackLog
import unnamed.StartLessonClicked
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TodayChecker

/** The lesson's challenges: loaded with their titles for the learner, tracked once, started. */
@RunWith(RobolectricTestRunner::class)
class LessonChallengesViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A new backend comes with each test instance, and stop closes it.
     */
    private val backend = LocalBackend()
    /**
     * Kept as a field so the tests can read back the lesson uuid the view model stores.
     */
    private val store: AppDataStore
    private val vm: LessonChallengesViewModel

    init {
        // The INTERNET permission is set on the shadowed package info before any analytics or
        // network client below is created, which is why this step comes first.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The auth-state feature reports itself off, and the third argument throws if it is ever
        // called, so these tests rely on that path never being taken.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // One scope with a plain Job is shared by the cache and HomeUseCaseImpl; nothing here
        // cancels it.
        val scope = CoroutineScope(Job())
        // The same cache instance is passed to the challenges, daily word and home use cases.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val studentApi = backend.service(StudentApi::class.java)
        val learningApi = backend.service(LearningApi::class.java)
        val enricher = DailyWordEnricher(studentApi, ImagePreloader(context))
        // The challenges use case is built once and handed both to home and to the view model.
        val challenges = GetLessonChallengesUseCase(
            LessonChallengesGatewayImpl(learningApi, enricher, Json, runner), cache, TodayChecker(Clock.System),
        )
        val home = HomeUseCaseImpl(
            HomeGateway(backend.service(SupportApi::class.java), learningApi, store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) },
            cache, store, scope, context, ChatConfig(),
            GetDailyWordUseCase(LessonFlowGatewayImpl(studentApi, learningApi, enricher, runner), cache, TodayChecker(Clock.System)),
            challenges,
        )
        val userGateway = UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            runner, { analytics }, backend.service(SupportApi::class.java),
        )
        val languages = AppLanguagesManager(
            store, userGateway, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, userGateway),
        )
        // The ChatConfig instance is passed where dispatchers are expected; the player, the audio
        // sources and the view model share it.
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(
            context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers),
        )
        vm = LessonChallengesViewModel(
            challenges, ChallengeTitleLocalizer(), GetLessonIdUseCase(store), dispatchers, home,
            PracticeFeedbackUseCase(ChatFeedbackGatewayImpl(studentApi, Base64FileStore(context), runner), 0.toByte()),
            PlaybackSessionHolderFactory(playback, dispatchers), AudioSources(Base64FileStore(context), dispatchers),
            context, languages, analytics,
        )
        // Signs in once per instance before any test runs; stop signs out, so the next instance
        // starts from no signed-in user.
        FirebaseAuth.getInstance().signInWithCustomToken("u4:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Each of up to 500 rounds advances the main looper's clock by 50 ms and then sleeps 20 ms.
     * That is at most 25 s of looper time and at least 10 s of real sleep. If done never holds, it
     * returns without failing, and the assertion after it reports what is missing.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun challengesAreShownWithTheTitleForTheLearnerAndStartOpensTheLesson() {
        // One speaking challenge with gendered German titles that contain a {name} placeholder,
        // plus gems, stars and owned.
        backend.body = """{"challenges":[
            {"id":"a","type":"speaking","title":"Give an example","gems":5,"stars":2,"owned":true,
             "title_male":{"de":"Nenne ein Beispiel, {name}"},"title_female":{"de":"Gib ein Beispiel, {name}"},
             "content":["think","through"]}]}"""
        // Male gender with language "de-AT" resolves to the "de" entry of title_male. The expected
        // title shows {name} replaced by the learner's name, so the region part does not stop the
        // match.
        vm.onIntent(LoadChallenges(shouldOpenChat = true, genderValue = "male", languageCode = "de-AT"))
        idleUntil { vm.uiState.value.challenges.isNotEmpty() }
        val challenge = vm.uiState.value.challenges.single()
        assertEquals("Nenne ein Beispiel, Nova", challenge.title)
        // Gems, stars and owned are packed into one list so a mismatch shows all three: 5, 2, and
        // true as 1.
        assertEquals(listOf(5, 2, 1), listOf(challenge.gems, challenge.stars, if (challenge.owned) 1 else 0))
        assertEquals(LessonChallengeType.SPEAKING, challenge.type)
        assertFalse(vm.uiState.value.isOverlayVisible)
        // The entry name is cut at its last underscore, so any suffixed variant passes; for
        // example, daily_card_background_2 becomes daily_card_background.
        assertEquals(
            context.resources.getResourceEntryName(vm.uiState.value.defaultBackgroundResId).substringBeforeLast('_'),
            "daily_card_background",
        )

        vm.onIntent(StartLessonClicked)
        // navigationEvents is read through its replay cache, so the event is seen although nothing
        // collects the flow.
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_lessonChallengesFragment_to_chatFragment, vm.navigationEvents.replayCache.single().content.actionId)
        // After a load with shouldOpenChat true, starting leaves a lesson uuid in the store.
        assertEquals(true, kotlinx.coroutines.runBlocking { store.getLessonUuidOrNull() } != null)
    }

    @Test
    fun withoutOpeningTheLessonFirstStartGoesToTheChatWithoutALessonId() {
        // A minimal challenge with no gendered titles, gems, stars or owned, so the mapping has to
        // accept the missing fields.
        backend.body = """{"challenges":[{"id":"a","type":"engagement","title":"Ask"}]}"""
        // shouldOpenChat false is the case whose start must leave no lesson uuid stored, and null
        // gender and language keep the sent title.
        vm.onIntent(LoadChallenges(shouldOpenChat = false, genderValue = null, languageCode = null))
        idleUntil { vm.uiState.value.challenges.isNotEmpty() }
        // English is the app's language: no variant, so the title stays as sent.
        assertEquals("Ask", vm.uiState.value.challenges.single().title)
        vm.onIntent(StartLessonClicked)
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_lessonChallengesFragment_to_chatFragment, vm.navigationEvents.replayCache.single().content.actionId)
        // The navigation action is the same as in the first test; only the stored uuid differs.
        assertEquals(null, kotlinx.coroutines.runBlocking { store.getLessonUuidOrNull() })
    }
}
