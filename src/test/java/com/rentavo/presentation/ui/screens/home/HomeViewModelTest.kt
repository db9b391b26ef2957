/*
 * Builds HomeViewModel, PracticeViewModel and, on demand, LeagueViewModelImpl from real gateways
 * and use cases wired to a LocalBackend. Each test sets the backend's body and status before the
 * calls that fetch, and reads its requests back. The models share one ChatSession, store, cache
 * and chat data source, so a test sees a chat being opened through chatSession.chatArgs and a
 * navigation through the models' navigationEvents replay caches. onMain runs suspending calls in
 * the view model's scope and pumps the main looper until they end. stop signs out of Firebase,
 * cancels the shared scope, then closes the database and the backend.
 */
package com.rentavo.presentation.ui.screens.home

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.Base64FileStore
import com.rentavo.app.ImagePreloader
import com.rentavo.app.InstallReferrerListener
import com.rentavo.app.R
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.chat.model.ChatType
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.database.RentavoDatabase
import com.rentavo.data.gateway.ContentLibraryGatewayImpl
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.HomeGateway
import com.rentavo.data.gateway.LessonChallengesGatewayImpl
import com.rentavo.data.gateway.PurchaseBackendGateway
import com.rentavo.data.gateway.StoriesGateway
import com.rentavo.data.gateway.StreakGatewayImpl
import com.rentavo.data.gateway.TakeawayGateway
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IRentavoPersonalizationFeature
import com.rentavo.domain.screen_recording.GetScreenRecordingConfigUseCase
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.TranscriptionUseCase
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.practice.GetPracticeZoneIdUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.domain.usecase.takeaway.IsLessonResetEnabledUseCase
import com.rentavo.domain.usecase.takeaway.LessonTakeawayUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import com.rentavo.presentation.notification.SyncNotificationsUseCase
import com.rentavo.presentation.permissions.PermissionsHandlerImpl
import com.rentavo.presentation.revenue.BackendSubscriptionSync
import com.rentavo.presentation.revenue.paywall.PaywallEvents
import com.rentavo.presentation.ui.screens.home.takeaways.TranscribeHomeTakeawayUseCase
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import com.rentavo.presentation.ui.screens.practice.PracticeViewModel
import com.rentavo.presentation.ui.screens.main.league.LeagueViewModelImpl
import com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl
import com.rentavo.domain.usecase.league.GetLeagueUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.AudioFileNamer
import unnamed.ChatDatabaseHolder
import unnamed.ChatConfig
import unnamed.ChatSession
import unnamed.DeviceConfigSource
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.EnglishDialectApi
import unnamed.EntitlementSource
import unnamed.HomeHeader
import unnamed.LeagueApi
import unnamed.LearningApi
import unnamed.LoggedInSettings
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.LoggerImpl
import unnamed.NotificationSyncStatusStore
import unnamed.PaywallPolicy
import unnamed.ScreenRecorder
import unnamed.SessionTracker
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.SyncedIds
import unnamed.TextFormatter
import unnamed.TimeProvider
import unnamed.TodayChecker
import unnamed.UriProvider
import unnamed.findDailyLesson

/** The home: its header and daily lesson card built from the home, the paywall for a locked lesson, the lesson's chat. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * The Robolectric application, shared by the database, device info, preloaders and view
     * models.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One backend serves every API interface through service. body and status are set by each
     * test, and requests records what reached it.
     */
    private val backend = LocalBackend()
    /**
     * The scope handed to the cache, the home use case, the takeaway use case, the subscription
     * sync and the screen recording manager; cancelled in stop so their work ends with the test.
     */
    private val scope = CoroutineScope(Job())
    private val db = Room.inMemoryDatabaseBuilder(context, RentavoDatabase::class.java).allowMainThreadQueries().build()
        // Opened here: Room deadlocks when the test's close meets a first open on a view model's thread.
        .also { it.openHelper.writableDatabase }
    /**
     * Written by whichever model opens a chat; tests read the arguments it sets from chatArgs.
     */
    private val chatSession = ChatSession()
    private val vm: HomeViewModel
    private val homeUseCase: HomeUseCaseImpl
    /**
     * Shares the home use case, store, chat session and chat source with vm.
     */
    private val practice: PracticeViewModel
    /** Made only by the league test: the league view model polls the backend from its start. */
    private val newLeague: () -> LeagueViewModelImpl

    /**
     * Passed both as the home's store and as several other store parameters of the view model.
     */
    private val store = testStore()

    init {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // The auth-state feature reports false, and the third argument throws if it is ever
        // invoked.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        // One cache instance goes to every use case that takes one.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val learning = backend.service(LearningApi::class.java)
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, backend.service(SupportApi::class.java))
        val enricher = DailyWordEnricher(backend.service(StudentApi::class.java), ImagePreloader(context))
        // The warm-up succeeds at once without a request.
        val warmUp = object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) }
        // Kept as homeUseCase so tests can load the home directly; the practice and league models
        // are given the same instance.
        val home = HomeUseCaseImpl(
            HomeGateway(backend.service(SupportApi::class.java), learning, store, runner), warmUp, cache, store, scope,
            context, ChatConfig(), GetDailyWordUseCase(com.rentavo.data.gateway.LessonFlowGatewayImpl(
                backend.service(StudentApi::class.java), learning, enricher, runner), cache, TodayChecker(Clock.System)),
            GetLessonChallengesUseCase(LessonChallengesGatewayImpl(learning, enricher, Json, runner), cache, TodayChecker(Clock.System)),
        )
        // Fixed login data for user u5, the same id the test bodies carry and the league test's
        // request paths contain.
        val auth = object : LoginDataAuthGateway() {
            override suspend fun getLoginData() = Result.success(LoginData("u5", "tok", "a@b.c", "device-1"))
        }
        val settings = GetSettingsInfoUseCase(UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
            backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner), cache)
        // Returns no entitlement; the header test expects SubscriptionState.Free.
        val unpaid = object : EntitlementSource { override suspend fun get() = Result.success(null) }
        val revenue = RevenueHandler(store, settings, unpaid, BackendSubscriptionSync(
            PurchaseBackendGateway(backend.service(SupportApi::class.java), runner), settings, analytics,
            object : TimeProvider {}, SyncedIds(), scope))
        // The device config always comes back as an empty DeviceRemoteConfig.
        val deviceConfig = GetDeviceConfigUseCase(cache, object : DeviceConfigSource {
            override suspend fun fetchDeviceRemoteConfig() = Result.success(DeviceRemoteConfig())
        }, LoggerImpl())
        // One chat data source on the in-memory database, wrapped in a separate ChatDatabaseHolder
        // for each model.
        val chats = ChatLocalDataSource(db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
            ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(context), AudioFileNamer()),
            InstallReferrerListener(db), AudioFileNamer())
        vm = HomeViewModel(
            home, store, analytics,
            SyncNotificationsUseCase(FcmTokenProviderImpl(), user, LoggedInSettings(context), store, auth, NotificationSyncStatusStore()),
            IntentSender(context, UriProvider(context)), ImagePreloader(context), context, warmUp, SessionTracker(),
            GetLessonStoriesUseCase(StoriesGateway(learning, runner), cache), ChatDatabaseHolder(chats), GetLessonIdUseCase(store), revenue,
            AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context, UpdateOnboardingInfoUseCase(store),
                GetUserConfigUseCase(store, user)),
            chatSession, PermissionsHandlerImpl(context, store),
            GetPracticeZoneIdUseCase(store, LoggerImpl(), GetPracticeInfoUseCase(user, cache, store)), GetPracticeInfoUseCase(user, cache, store),
            ContentLibraryUseCase(ContentLibraryGatewayImpl(learning, runner), cache, LoggerImpl(), store, ChatConfig()),
            LessonTakeawayUseCase(TakeawayGateway(learning, runner, Base64FileStore(context)), cache, scope),
            TranscribeHomeTakeawayUseCase(TranscriptionUseCase(store, settings, ChatConfig())), ShouldShowHomeFreeLessonsGiftPopupUseCase(store), store, store,
            IsLessonResetEnabledUseCase(store, IsTesterUseCase(store)), PaywallPolicy(),
            ScreenRecordingManager(GetScreenRecordingConfigUseCase(deviceConfig), scope, ScreenRecorder, LoggerImpl()),
            StreakUseCase(store, StreakGatewayImpl(learning, runner, store), cache), PaywallEvents(store, ChatConfig()),
            TextFormatter(), ChatConfig(),
            HomePersonalizationBannerPolicy(object : IRentavoPersonalizationFeature {
                // With the feature off, the banner policy answers false, as the policy's own test
                // shows.
                override suspend fun isEnabled() = false
            }, store, chats),
        )
        homeUseCase = home
        practice = PracticeViewModel(ChatDatabaseHolder(chats), GetLessonIdUseCase(store), revenue, chatSession, store,
            GetPracticeInfoUseCase(user, cache, store), context, analytics,
            GetPracticeZoneIdUseCase(store, LoggerImpl(), GetPracticeInfoUseCase(user, cache, store)), home)
        // A lambda, so the league model and its polling exist only in the test that calls it.
        newLeague = {
            val leagues = StudentLeagueInfoGatewayImpl(backend.service(LeagueApi::class.java), runner)
            LeagueViewModelImpl(leagues, home, IntentSender(context, UriProvider(context)), revenue, ImagePreloader(context),
                GetLeagueUseCase(leagues, cache), context, GetLessonIdUseCase(store), ChatDatabaseHolder(chats), chatSession,
                LoggedInSettings(context), ChatConfig())
        }
        // Signs in to Firebase with a custom token made from u5 and its email; stop signs out
        // again.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        // The scope is cancelled before the database and backend close, so its background work
        // stops before what it uses goes away.
        scope.cancel()
        db.close()
        backend.close()
    }

    /** Runs [block] in the view model's scope, on the main looper as the app does, and waits for it. */
    private fun <T> onMain(block: suspend () -> T): T {
        // result stays null until the block ends either way; runCatching keeps a thrown exception,
        // and getOrThrow throws it again on the test thread.
        var result: Result<T>? = null
        vm.viewModelScope.launch { result = runCatching { block() } }
        // Up to 20 seconds of wall time, pumping 50 ms of looper time per pass; if the block never
        // finishes, result!! throws.
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return result!!.getOrThrow()
    }

    /** The screen the view model last navigated to (navigation is sent 50 ms after it is asked). */
    private fun navigatedTo(model: NavDirectionsViewModelImpl = vm): Int {
        // Same pumping as onMain, for up to 20 seconds, until any navigation event is replayed.
        val end = System.currentTimeMillis() + 20_000
        while (model.navigationEvents.replayCache.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // last is the newest replayed event, and its content's actionId is the navigation action;
        // with no event after 20 seconds, last throws.
        return model.navigationEvents.replayCache.last().content.actionId
    }

    @Test
    fun practiceOpensTheDailyLessonsChatThroughTheHolder() {
        // home with completed and disabled false is built further down.
        backend.body = home(completed = false, disabled = false)
        // Loads through the use case directly, so practice gets the same home that the view model
        // would show.
        val home = onMain { homeUseCase.loadHome(true).getOrThrow() }
        onMain { practice.continueDailyLessonToChat(home, SubscriptionState.Free) }
        // The lesson's uuid l7 and title Small talk from the body become the chat's arguments.
        assertEquals("l7", chatSession.chatArgs?.lessonUuid)
        assertEquals("Small talk", chatSession.chatArgs?.chatTitle)
        assertEquals(R.id.action_practiceFragment_to_chatFragment, navigatedTo(practice))
    }

    /**
     * Body for the practice info request; only practiceZoneEnabled varies between the tests.
     */
    private fun practiceInfo(enabled: Boolean) = """{"practiceZoneEnabled":$enabled,"savedWords":[],"savedTakeaways":{}}"""

    @Test
    fun unlimitedTalkOpensThePracticeZoneChat() {
        backend.body = practiceInfo(enabled = true)
        // The home's start stores a practice zone (its prefetch); the zone's chat continues it.
        val end = System.currentTimeMillis() + 20_000
        var zone: String? = null
        // Each pass is one onMain call, which pumps the looper itself, so the prefetch gets time
        // to store the zone.
        while (zone == null && System.currentTimeMillis() < end) zone = onMain { store.getPracticeZoneUuid() }
        // Not wrapped in onMain: the click launches its own work, and navigatedTo pumps the looper
        // until it lands.
        practice.onUnlimitedTalkClick()
        assertEquals(R.id.action_practiceFragment_to_chatFragment, navigatedTo(practice))
        assertEquals(ChatType.PracticeZone, chatSession.chatArgs?.chatType)
        assertEquals(zone, chatSession.chatArgs!!.lessonUuid)
        // The zone's existing chat is continued, so isNewChat is false.
        assertFalse(chatSession.chatArgs!!.isNewChat)
    }

    @Test
    fun unlimitedTalkWhileThePracticeZoneIsClosedShowsTheOpenLessonPopUp() {
        backend.body = practiceInfo(enabled = false)
        // With the zone closed, the click raises the popup flag instead of opening a chat, so
        // chatArgs stays null.
        practice.onUnlimitedTalkClick()
        val end = System.currentTimeMillis() + 20_000
        while (!practice.openLessonPopUp.value && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(practice.openLessonPopUp.value)
        assertNull(chatSession.chatArgs)
    }

    /**
     * Body for the home request: disabled sets is_disabled, which the locked test reads as a
     * locked daily lesson, and completed sets was_completed, which moves the focus.
     */
    private fun home(completed: Boolean, disabled: Boolean) = """{"user_id":"u5","user_type":"free","is_first_day":false,
        "is_first_lesson":false,"is_disabled":$disabled,"user_join_date":"2024-01-01","email":"a@b.c","fullname":"Ann",
        "total_gems":5,"total_stars":2,"day_streak":3,"completed_lessons":4,"next_lesson_gems":10,"practice_zone_enabled":true,
        "daily_lesson":{"lesson_uuid":"l7","lesson_type":"classic","text":"Talk","title":"Small talk",
        "was_completed":$completed,"progress":30,"was_shared":false}}"""

    @Test
    fun aLockedDailyLessonOfAFreeUserOpensThePaywallBeforeTheLesson() {
        backend.body = home(completed = false, disabled = true)
        onMain { vm.refreshHome(forceRefresh = true) }
        val state = vm.uiState.value
        // day_streak 3, completed_lessons 4 and total_gems 5 from the body appear in that order,
        // followed by Free and null.
        assertEquals(HomeHeader(3, 4, 5, SubscriptionState.Free, null), state.header)
        val lesson = findDailyLesson(state.items)!!
        assertTrue(lesson.isLocked)
        // A lesson not yet done is where the list is focused.
        assertEquals(state.items.indexOf(lesson), state.focusIndex)
        // true means the view model asked for the paywall instead of the lesson.
        assertTrue(onMain { vm.navigateToPaywallIfLessonLocked() })
        assertEquals(R.id.toPaywall, navigatedTo())
        val paywall = vm.navigationEvents.replayCache.last().content
        // The paywall receives its opening context as a serializable argument named
        // openingContext.
        assertEquals(OpeningContext.home_before_lesson, paywall.arguments.getSerializable("openingContext"))
    }

    @Test
    fun aDoneLessonIsNotTheFocusAndContinuingItOpensItsChat() {
        backend.body = home(completed = true, disabled = false)
        onMain { vm.refreshHome(forceRefresh = true) }
        val state = vm.uiState.value
        // With was_completed true, the focus falls back to index 0 instead of the lesson's index.
        assertEquals(0, state.focusIndex)
        assertFalse(onMain { vm.navigateToPaywallIfLessonLocked() })
        // After a done lesson the paywall context is home_after_lesson, where the locked lesson
        // gave home_before_lesson.
        assertEquals(OpeningContext.home_after_lesson, onMain { vm.getHomePaywallOpeningContext() })
        // Continuing the done lesson still opens its chat, as Daily with uuid l7, through toChat.
        onMain { vm.continueLesson(findDailyLesson(state.items)!!) }
        assertEquals(ChatType.Daily, chatSession.chatArgs?.chatType)
        assertEquals("l7", chatSession.chatArgs?.lessonUuid)
        assertEquals(R.id.toChat, navigatedTo())
    }

    @Test
    fun aFailedHomeLoadLeavesTheHomeOnScreen() {
        backend.body = home(completed = false, disabled = false)
        onMain { vm.refreshHome(forceRefresh = true) }
        val shown = vm.uiState.value
        // Every request after this point is answered with status 500.
        backend.status = 500
        onMain { vm.refreshHome(forceRefresh = true) }
        // The whole state equals the first load's state, so the failure neither clears the items
        // nor changes the header.
        assertEquals(shown, vm.uiState.value)
    }

    @Test
    fun aFailedLessonResetIsReported() {
        backend.body = home(completed = true, disabled = false)
        onMain { vm.refreshHome(forceRefresh = true) }
        backend.status = 500
        // A refresh of the start may still be under way and fail too: every error is kept, and the reset's is among them.
        val errors = mutableListOf<Throwable?>()
        // UNDISPATCHED starts collecting at once on this thread, so an error sent while
        // resetLesson runs cannot come before the collector exists.
        val reports = vm.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            vm.errorEvents.collect { errors += it.content.second }
        }
        // resetLesson returns a Result; its exception is later matched by identity against the
        // reported ones.
        val failure = onMain { vm.resetLesson("l7") }.exceptionOrNull()!!
        // Drains the looper, so errors sent just after the result are collected before the
        // collector is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        reports.cancel()
        assertTrue(errors.any { it === failure })
    }

    @Test
    fun aSentLessonShareIsRecordedOnce() {
        // The share waiting to be recorded.
        vm.pendingLessonId = "l7"
        onMain { vm.syncSharedLesson() }
        // The second call finds no pending id, so l7 is recorded only once.
        onMain { vm.syncSharedLesson() }
        assertEquals(listOf("l7"), onMain { vm.userProfileManager.getSharedLessonIds() })
        // A recorded share clears the pending id.
        assertNull(vm.pendingLessonId)
    }

    @Test
    fun aFinishedLeaguesEndingIsShownUntilDismissedOnTheBackend() {
        // Body carrying league event L1 with seen false: the finished league's ending that the
        // model should show.
        backend.body = """{"daily_lesson":{"progress":0,"text":"t","was_completed":false,"was_shared":false},
            "is_disabled":false,"is_ghost":false,"league_state":"active","user_id":"u5","fullname":"Ann",
            "leagues_history":[],"event":{"league_id":"L1","league_name":"Gold","ranking":2,"outcome":"promoted",
            "total_stars":40,"title":"Well done","message":"m","stars":40,"seen":false,"was_shared":false}}"""
        val league = newLeague()
        // Polls the looper for up to 10 seconds and does not fail on a timeout; the asserts after
        // it check the outcome.
        fun settle(until: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!until() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        league.loadLeague()
        settle { league.showLeagueEnding.value }
        assertTrue(league.showLeagueEnding.value)

        league.dismissDialog()
        // Waits for the dismissal's POST for league L1 of user u5 to reach the backend.
        settle { backend.requests.any { it.startsWith("POST /students/u5/league/events/L1/dismiss") } }
        assertFalse(league.showLeagueEnding.value)
        // The backend still sends the event as unseen: the next load keeps the dialog closed.
        val loads = backend.requests.count { it.startsWith("GET /students/u5/league?") }
        league.loadLeague()
        settle { backend.requests.count { it.startsWith("GET /students/u5/league?") } > loads }
        // The extra 200 ms lets the new load's result reach the state before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(league.showLeagueEnding.value)
        // Cancels the league model's own scope, ending its polling before stop closes the backend.
        league.viewModelScope.cancel()
    }
}
