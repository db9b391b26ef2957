/*
 * Drives the create-role-play view model against a local backend whose reply body each test sets
 * before the call that reads it. A random pick fills the title, description, prompt and gender
 * from one reply. Start then sends the form for verification: a valid answer emits a navigation
 * event and writes the chat's arguments into the shared session, while a refusal fills the
 * invalid-scenario state and emits nothing. The view model's work runs as posted main-looper
 * tasks, so the tests advance the looper with idleUntil before each assertion.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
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
import unnamed.SupportApi
import com.rentavo.app.R
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.chat.model.ChatType
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.LessonChallengesGateway
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.lesson.GenerateRandomRolePlayUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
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
import unnamed.InvalidScenarioUiState
import unnamed.LessonChallenge
import unnamed.LoggerImpl
import unnamed.TimeProvider
import unnamed.TodayChecker

/** A role play of the user's own: the form (filled by hand or at random), the server's verification, the chat it opens. */
@RunWith(RobolectricTestRunner::class)
class CreateRolePlayViewModelImplTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Parent job for the cache's and the home use case's coroutines; stop cancels it so none of
     * them outlive the test.
     */
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    /**
     * Handed to the view model and read back after start, because the chat's arguments land in its
     * chatArgs.
     */
    private val session = ChatSession()
    private val vm: CreateRolePlayViewModelImpl

    init {
        val store = testStore()
        // Mixpanel's server URL is set to a loopback address, so any upload stays on this machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The last argument receives each tracked event with its properties; this one drops them.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // The auth-observing feature reports disabled, and the lambda that throws "not used" fails
        // the test at once if the provider ever calls it.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val student = backend.service(StudentApi::class.java)
        val gateway = LessonFlowGatewayImpl(student, backend.service(LearningApi::class.java),
            DailyWordEnricher(student, ImagePreloader(context)), runner)
        // Cache with the default TimeProvider, running its work in the test's scope.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        // Lesson challenges always come back as an empty success, so no challenge data reaches the
        // view model.
        val challenges = object : LessonChallengesGateway {
            override suspend fun fetchLessonChallenges(lessonId: String?) = Result.success(emptyList<LessonChallenge>())
        }
        val lessonChallenges = GetLessonChallengesUseCase(challenges, cache, TodayChecker(Clock.System))
        val learning = backend.service(LearningApi::class.java)
        // The home use case is built only as an input of ShouldShowLessonChallengesUseCase, and
        // its warm-up stub succeeds without doing anything.
        val home = HomeUseCaseImpl(HomeGateway(backend.service(SupportApi::class.java), learning, store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) }, cache, store, scope, context,
            ChatConfig(), GetDailyWordUseCase(gateway, cache, TodayChecker(Clock.System)), lessonChallenges)
        // The lesson goals toggle always reports disabled, and that answer is what the should-show
        // use case receives.
        val challengesOff = object : ILessonGoalsFeature { override suspend fun isEnabled() = false }
        vm = CreateRolePlayViewModelImpl(GenerateRandomRolePlayUseCase(gateway), gateway, GetLessonIdUseCase(store), analytics,
            session, ShouldShowLessonChallengesUseCase(challengesOff, home), lessonChallenges)
        // A Firebase user is signed in while the object is built; stop signs it out so the next
        // test starts without one.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    /**
     * Runs after each test: it signs out, cancels the scope and closes the backend, so no user,
     * coroutine or server carries over.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    /**
     * Advances the main looper 50 ms at a time until the condition holds or 20 s of wall-clock
     * time pass. On timeout it returns quietly and the next assertion reports the failure.
     * Example: a reply that arrives after three passes costs 150 ms of looper time.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aRandomRolePlayFillsTheFormAndAnAcceptedOneOpensItsChat() {
        // Reply to the random-role-play request. Its gender "male" must select male and clear
        // female.
        backend.body = """{"user_role":"Tourist","rentavo_role":"Waiter","scenario":"Ordering lunch","character_gender":"male"}"""
        vm.onRandomSelectionFinished()
        // Only the prompt is waited on. The title and the description are asserted together with
        // it.
        idleUntil { vm.promptText.value.isNotEmpty() }
        assertEquals(listOf("Tourist", "Waiter", "Ordering lunch"), listOf(vm.titleText.value, vm.descriptionText.value, vm.promptText.value))
        assertEquals(false to true, vm.isFemaleSelected.value to vm.isMaleSelected.value)
        assertEquals(true, vm.isStartEnabled.value)

        // Verification reply: is_valid true lets start go on to the chat.
        backend.body = """{"is_valid":true,"error_message":"","error_title":""}"""
        vm.onStartButtonClicked()
        // navigationEvents keeps its emissions in replayCache, so the event can be read after it
        // fired.
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_createRolePlayFragment_to_chatFragment, vm.navigationEvents.replayCache.last().content.actionId)
        // The view model fills this on start; the !! fails the test if the chat was never
        // prepared.
        val chat = session.chatArgs!!
        assertEquals(ChatType.ScenarioCustom, chat.chatType)
        assertEquals(listOf("Tourist", "Waiter", "Ordering lunch"), listOf(chat.userRole, chat.rentavoRole, chat.scenario))
        assertEquals(GenderType.Male, chat.gender)
    }

    @Test
    fun startWaitsForTheWholeFormAndARefusedRolePlayIsExplained() {
        // With only two of the three fields filled, start must stay disabled until the scenario is
        // given.
        vm.onMyRoleChanged("Tourist")
        vm.onLoorasRoleChanged("Waiter")
        assertEquals(false, vm.isStartEnabled.value)
        vm.onScenarioChanged("Ordering lunch")
        assertEquals(true, vm.isStartEnabled.value)

        // Refusal reply: its error_title and error_message must reach the state.
        backend.body = """{"is_valid":false,"error_message":"Keep it friendly","error_title":"Not allowed"}"""
        vm.onStartButtonClicked()
        idleUntil { vm.invalidScenarioState.value.isVisible }
        // Title and message appear in the state after the visible flag: error_title first, then
        // error_message.
        assertEquals(InvalidScenarioUiState(true, "Not allowed", "Keep it friendly"), vm.invalidScenarioState.value)
        // A refused role play emits no navigation event.
        assertEquals(0, vm.navigationEvents.replayCache.size)
        // Dismissing hides the refusal, which is checked right away without idling.
        vm.onInvalidScenarioDismissed()
        assertEquals(false, vm.invalidScenarioState.value.isVisible)
    }
}
