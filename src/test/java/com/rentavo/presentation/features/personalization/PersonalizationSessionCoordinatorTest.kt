/*
 * Checks that the personalization session coordinator runs a conversation against an in-process
 * LocalBackend and a shared test store. The test starts a session and checks the first turn. It
 * then sends an answer and builds a second coordinator that must pick up the conversation from the
 * store alone. coordinator() wires real gateways and use cases over the backend's services. Both
 * coordinators share the same store, which is how the second one finds the first one's snapshot.
 * The order matters: sign in, set backend.body, then call loadSnapshotOrStart,
 * handleOptionSelected, and finally build the second coordinator.
 */
package com.rentavo.presentation.features.personalization

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.LessonPersonalizationGatewayImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.personalization.ResolvePersonalizationSettingChangeUseCase
import com.rentavo.domain.usecase.personalization.SubmitLessonPersonalizationTurnUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.OptionsState
import unnamed.PersonalizationApi
import unnamed.PersonalizationUiState
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** The personalization conversation: turns from the backend, an answer sent, the session kept across a restart. */
@RunWith(RobolectricTestRunner::class)
class PersonalizationSessionCoordinatorTest {
    /**
     * Robolectric's application, passed to DeviceInfo, the analytics SDKs and AppLanguagesManager.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Serves the JSON in body for every request and records each request as text that begins with
     * its method and path, which the assertions below search.
     */
    private val backend = LocalBackend()
    /**
     * Used only by the settings cache; cancelled in stop so its work ends with the test.
     */
    private val scope = CoroutineScope(Job())
    /**
     * One store per test instance, shared by both coordinators built in the test, so a snapshot
     * saved by the first is there for the second.
     */
    private val store = testStore()

    /**
     * Signs the Firebase user out and releases the backend and scope, so the next test starts with
     * no user and no leftover requests.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Each call builds a new coordinator with new UI state flows over the same backend and store,
     * so nothing is carried in memory; calling it twice stands for a restart.
     */
    private fun coordinator(): PersonalizationSessionCoordinator {
        // Mixpanel's server URL is set to a local address, so any events it sends stay on this
        // machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Auth state observing is switched off, and the third argument throws if it is ever
        // invoked, so the test fails loudly if login takes that path.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val support = backend.service(SupportApi::class.java)
        val settingsGateway = UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner)
        val users = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        return PersonalizationSessionCoordinator(
            MutableStateFlow(PersonalizationUiState()), MutableStateFlow(OptionsState()),
            SubmitLessonPersonalizationTurnUseCase(LessonPersonalizationGatewayImpl(backend.service(PersonalizationApi::class.java), runner)),
            ResolvePersonalizationSettingChangeUseCase(
                GetSettingsInfoUseCase(settingsGateway, ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())),
                store, users, settingsGateway,
            ),
            store, UserIdProvider(store, object : LoginDataAuthGateway() {
                // The login data names user u5, which is the id in the start path checked below
                // and the key the snapshot is stored under.
                override suspend fun getLoginData() = Result.success(LoginData("u5", "tok", "a@b.c", "device-1"))
            }), TranslateBtnUseCase(store, ChatConfig()),
            AppLanguagesManager(store, users, LanguagesDataSource(ChatConfig()), context,
                UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, users)),
            analytics,
        )
    }

    @Test
    fun aTurnIsShownAnAnswerSentAndTheSessionResumedAfterARestart() = runBlocking {
        // Sign in before any request, because the requests run as user u5.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
        // The same body answers the start call and the select call; it offers options 1 and 2, and
        // the text of option 1 ends with a space.
        backend.body = """{"topic":"english_level","step":1,"totalSteps":3,"isFinal":false,
            "messages":[{"text":"How do the lessons feel?","visemes":[{"startTimeSec":0.5,"endTimeSec":0.75,"type":"aa"}]}],
            "options":[{"id":1,"analyticsKey":"good","text":{"en":"Just right "}},{"id":2,"analyticsKey":"easier","text":{"en":"Too hard"}}]}"""
        val first = coordinator()
        var revealAsked = 0
        first.onTurnFinished = { revealAsked++ }
        // The store holds no snapshot yet, so this starts a session, which makes exactly one POST
        // to the start path.
        first.loadSnapshotOrStart()

        val shown = first.sessionState.value
        assertEquals(PersonalizationPhase.Question, shown.phase)
        assertEquals(listOf("Just right ", "Too hard"), shown.displayChoices.map { it.text })
        assertEquals(listOf("How do the lessons feel?"), shown.messages.map { it.text })
        assertEquals(1, revealAsked)
        // The turn's messages wait for the reveal that onTurnFinished starts.
        assertEquals(emptySet<String>(), shown.revealedMessageIds)
        // single() also checks that no other request went out; the request text is the failure
        // message.
        assertTrue(backend.requests.single(), backend.requests.single().startsWith("POST /students/u5/lesson_personalization/start"))

        // "good" changes no setting: the selection alone goes out, the answer stands in the conversation.
        first.handleOptionSelected(1, "good")
        assertTrue(backend.requests.last(), backend.requests.last().contains("lesson_personalization/select"))
        val answered = first.sessionState.value
        // The answer entry sits at index 1 after the question message, with an id numbered by
        // answer count; its text is "Just right", while the choice above kept the trailing space.
        assertEquals("user-answer-1" to "Just right", answered.conversationEntries[1].id to answered.conversationEntries[1].text)
        assertEquals(3, answered.conversationEntries.size)

        // A new session of the same user resumes where this one stood, without asking the backend.
        val requests = backend.requests.size
        val second = coordinator()
        second.loadSnapshotOrStart()
        val resumed = second.sessionState.value
        assertEquals(requests, backend.requests.size)
        assertEquals(answered.conversationEntries.map { it.id to it.text }, resumed.conversationEntries.map { it.id to it.text })
        // Visemes are compared whole, so their timings survive the snapshot round trip.
        assertEquals(answered.conversationEntries[0].visemes, resumed.conversationEntries[0].visemes)
        assertEquals(listOf(1, 2), resumed.options.map { it.id })
        // The next answer gets a fresh id after the restored ones.
        assertEquals(1, resumed.completedAnswerCount)
    }
}
