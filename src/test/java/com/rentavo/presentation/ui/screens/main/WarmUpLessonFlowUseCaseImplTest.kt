/*
 * Wires the lesson flow's warm-up use case from real gateways and use cases over a local backend,
 * then checks which paths it requested. With every reply set to status 500, a single call still
 * reaches the daily word, league, streak and scenario-category endpoints and returns a failure, so
 * a failing fetch does not stop the rest. The lesson goals toggle reads the mutable challengesOn
 * field on each call. That lets the test turn challenges on between two warm-ups of the same
 * instance and see their endpoint requested only the second time.
 */
package com.rentavo.presentation.ui.screens.main

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.ContentLibraryGatewayImpl
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.LessonChallengesGatewayImpl
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.gateway.StreakGatewayImpl
import com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.ILessonGoalsFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.domain.usecase.league.GetLeagueUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.domain.usecase.user.GetUserProfileUseCase
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.revenue.RevenueCatInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.ContextFactory
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LeagueApi
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.StudentApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TodayChecker

/** The lesson flow's warm-up: every screen's data is fetched even when some fail, and a failure is returned. */
@RunWith(RobolectricTestRunner::class)
class WarmUpLessonFlowUseCaseImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    /**
     * Read by the lesson goals toggle on every isEnabled call, so flipping it changes the next
     * warm-up.
     */
    private var challengesOn = false

    /**
     * Built by run when the test instance is created, before the init block below signs in, since
     * initializers run in their written order.
     */
    private val warmUp: WarmUpLessonFlowUseCaseImpl = run {
        val store = testStore()
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val learning = backend.service(LearningApi::class.java)
        val support = backend.service(SupportApi::class.java)
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, support)
        val enricher = DailyWordEnricher(backend.service(StudentApi::class.java), ImagePreloader(context))
        // Login data always fails with "no user"; this gateway is what the RevenueCat user id and
        // email providers receive.
        val noUser = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("no user"))
        }
        // One config use case is shared by the onboarding-and-SSO use case and both consent
        // features.
        val config = GetUserConfigUseCase(store, user)
        // The qualified this is needed here, since a bare this inside the object expression would
        // mean the object, not the test.
        val revenueCat = RevenueCatInstance(object : ContextFactory { override val context = this@WarmUpLessonFlowUseCaseImplTest.context },
            UserIdProvider(store, noUser), UserEmailProvider(store, noUser), analytics)
        WarmUpLessonFlowUseCaseImpl(
            GetDailyWordUseCase(LessonFlowGatewayImpl(backend.service(StudentApi::class.java), learning, enricher, runner), cache,
                TodayChecker(Clock.System)),
            GetLessonChallengesUseCase(LessonChallengesGatewayImpl(learning, enricher, Json, runner), cache, TodayChecker(Clock.System)),
            object : ILessonGoalsFeature { override suspend fun isEnabled() = challengesOn },
            GetUserProfileUseCase(user, cache),
            GetLeagueUseCase(StudentLeagueInfoGatewayImpl(backend.service(LeagueApi::class.java), runner), cache),
            GetRevenueCatOfferingsUseCase(OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config),
                ParentalConsentFeatureImpl(config), store), revenueCat, ChatConfig()),
            ContentLibraryUseCase(ContentLibraryGatewayImpl(learning, runner), cache, LoggerImpl(), store, ChatConfig()),
            GetPracticeInfoUseCase(user, cache, store),
            GetSettingsInfoUseCase(UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java),
                DeviceInfo(context), runner), cache),
            StreakUseCase(store, StreakGatewayImpl(learning, runner, store), cache),
            AppIconSwitcherImpl(context, store),
            ChatConfig(),
        )
    }

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    /**
     * Signs out, cancels the cache's scope and closes the backend after each test.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    /**
     * Matches any recorded request whose path, cut at the first '?', contains the fragment. For
     * example, a request for /learning/lesson_challenges?id=1 matches "/lesson_challenges", while
     * a path that holds the fragment only in its query string does not.
     */
    private fun fetched(path: String) = backend.requests.any { it.substringBefore('?').contains(path) }

    @Test
    fun everyScreenIsWarmedUpEvenWhenTheBackendFailsAndTheFailureIsReturned() = runBlocking {
        // Every reply is a 500 from here on, so every fetch fails.
        backend.status = 500
        val result = warmUp()
        assertTrue(result.isFailure)
        // Each assertion's message is the path, so a failure names the endpoint that was not
        // reached.
        listOf("/daily_word", "/league", "/streaks", "/content/scenarios_categories").forEach { assertTrue(it, fetched(it)) }
        // With the lesson challenges off, none are fetched.
        assertEquals(false, fetched("/lesson_challenges"))

        // Same instance, toggle now on: the second warm-up also requests lesson challenges and
        // still returns a failure.
        challengesOn = true
        assertTrue(warmUp().isFailure)
        assertTrue(fetched("/lesson_challenges"))
    }
}
