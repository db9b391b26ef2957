/*
 * Builds a role-play item view model over a test store and a local backend, loads one scenario
 * item that carries English and Arabic texts, and checks what its screen state shows. The
 * translate button's title comes from the app texts cached in the store. Translating with the
 * device language swaps in the item's Arabic texts and sets the right-to-left flag, and
 * translating back restores English. Let's talk writes chat arguments into the shared session,
 * emits a navigation event and stores the item's last text as the image URL. viewModel() wires a
 * fresh instance on each call, so a test fills the store before building one.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.HomeGateway
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.domain.feature_toggles.ILessonGoalsFeature
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import unnamed.LearningApi
import unnamed.StudentApi
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.chat.model.ChatType
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.LessonChallengesGateway
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.parcelable.lessons.ScenarioItem
import com.rentavo.presentation.parcelable.lessons.ScenarioItem.LocalizedText
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase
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
import unnamed.AppText
import unnamed.ChatConfig
import unnamed.ChatSession
import unnamed.DeviceInfo
import unnamed.LessonChallenge
import unnamed.LoggerImpl
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TodayChecker

/** A role play's details: shown in English or the user's language, and Let's talk opening its chat. */
@RunWith(RobolectricTestRunner::class)
class RolePlayItemViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    /**
     * Shared by viewModel() and the tests, so whatever a test writes before building the view
     * model is what the view model reads.
     */
    private val store = testStore()
    private val session = ChatSession()
    /**
     * Scenario item made of an id, an English and Arabic name, an English and Arabic description,
     * character Mia, female, then "big", "character_name" and "small-cafe". The second test
     * expects character_name to keep Mia and Female, and small-cafe to become the stored image
     * URL.
     */
    private val item = ScenarioItem(
        "cafe-1", LocalizedText("At the cafe", "في المقهى"), LocalizedText("Order", "اطلب"), "Mia",
        GenderType.Female, "big", "character_name", "small-cafe",
    )

    /**
     * Builds the whole dependency graph again on each call. Only the store, session, scope and
     * backend are shared with the test.
     */
    private fun viewModel(): RolePlayItemViewModel {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        // The user gateway backs both AppLanguagesManager and GetUserConfigUseCase below, and it
        // requests from the local backend.
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, backend.service(SupportApi::class.java))
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        // Lesson challenges always come back as an empty success.
        val challenges = object : LessonChallengesGateway {
            override suspend fun fetchLessonChallenges(lessonId: String?) = Result.success(emptyList<LessonChallenge>())
        }
        val lessonChallenges = GetLessonChallengesUseCase(challenges, cache, TodayChecker(Clock.System))
        val learning = backend.service(LearningApi::class.java)
        val student = backend.service(StudentApi::class.java)
        // The home use case exists only to feed ShouldShowLessonChallengesUseCase, alongside a
        // lesson goals toggle that always reports disabled.
        val home = HomeUseCaseImpl(HomeGateway(backend.service(SupportApi::class.java), learning, store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) }, cache, store, scope, context,
            ChatConfig(), GetDailyWordUseCase(LessonFlowGatewayImpl(student, learning, DailyWordEnricher(student, ImagePreloader(context)),
                runner), cache, TodayChecker(Clock.System)), lessonChallenges)
        val challengesOff = object : ILessonGoalsFeature { override suspend fun isEnabled() = false }
        return RolePlayItemViewModel(
            TranslateBtnUseCase(store, ChatConfig()),
            AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context, UpdateOnboardingInfoUseCase(store),
                GetUserConfigUseCase(store, user)),
            GetLessonIdUseCase(store), store, analytics, session, ShouldShowLessonChallengesUseCase(challengesOff, home),
            lessonChallenges,
        )
    }

    /**
     * No Firebase user is signed in by this class, so only the scope and the backend are closed.
     */
    @After fun stop() {
        scope.cancel()
        backend.close()
    }

    /**
     * Steps the main looper 50 ms at a time for up to 20 s of wall-clock time. A timeout falls
     * through to the assertion, which then fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theScenarioShowsInTheUsersLanguageOnTranslateAndInEnglishWithout() {
        // The store is filled before the view model exists, so it already holds Arabic as the
        // native language and the translate texts when it is built and loaded.
        runBlocking {
            store.updateOnboardingInfo(OnboardingInfoEntity(nativeLanguage = NativeLanguage("ar", "العربية")))
            store.updateMetaAppText(AppText(null, null, null, mapOf("ar" to "ترجم", "en" to "Translate"), null, null, null, null))
        }
        val vm = viewModel()
        vm.loadItem(item)
        // The title arrives asynchronously, so waiting for it lets loading finish. The item still
        // shows English at this point.
        idleUntil { vm.translateBtnTitle.value.isNotEmpty() }
        assertEquals("At the cafe" to "Order", vm.scenarioName.value to vm.scenarioDescription.value)

        // Translating with the device language swaps the name and the description to the item's
        // Arabic texts.
        vm.onTranslateClick(useDeviceLanguage = true)
        idleUntil { vm.scenarioName.value == "في المقهى" }
        assertEquals("اطلب", vm.scenarioDescription.value)
        // Arabic reads right to left.
        assertEquals(true, vm.isRtlLanguage.value)

        // Turning the device language off restores English and clears the right-to-left flag.
        vm.onTranslateClick(useDeviceLanguage = false)
        idleUntil { vm.scenarioName.value == "At the cafe" }
        assertEquals(false, vm.isRtlLanguage.value)
    }

    @Test
    fun letsTalkOpensTheScenariosChatWithItsCharacterOnANewLesson() {
        // No onboarding info or app texts are stored in this test, and Let's talk follows the load
        // directly.
        val vm = viewModel()
        vm.loadItem(item)
        vm.onLetsTalkClick()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_rolePlayItemFragment_to_chatFragment, vm.navigationEvents.replayCache.last().content.actionId)
        val chat = session.chatArgs!!
        // Chat type is ScenarioEndless with the item's own id, where a user-made role play opens
        // ScenarioCustom.
        assertEquals(ChatType.ScenarioEndless to "cafe-1", chat.chatType to chat.scenarioId)
        // Expects whatever lesson uuid the store holds when read after the click, null included.
        assertEquals(runBlocking { store.getLessonUuidOrNull() }, chat.lessonUuid)
        // A "character_name" scenario keeps its own character, whatever gender is picked.
        assertEquals(GenderType.Female to "Mia", chat.lessonChallengeCopy!!.gender to chat.lessonChallengeCopy!!.characterName)
        // The image URL is written asynchronously, so the test waits until it is non-null before
        // comparing.
        idleUntil { runBlocking { store.getImageUrl() } != null }
        assertEquals("small-cafe", runBlocking { store.getImageUrl() })
    }
}
