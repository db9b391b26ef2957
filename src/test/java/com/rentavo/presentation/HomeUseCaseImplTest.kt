/*
 * Builds HomeUseCaseImpl over real gateways, a cache and a data store. All requests go to a
 * LocalBackend whose reply body and status the tests set and whose requests they count. The tests
 * cover three behaviours: home is fetched once and then served from the cache until an aborted
 * lesson's home replaces it or a forced load refetches, the daily card background stays fixed
 * until changed, and lesson challenges are shown or hidden depending on the home and the toggle. A
 * Firebase sign-in is done before each test and undone after it.
 */
package com.rentavo.presentation

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.app.R
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.HomeGateway
import com.rentavo.data.gateway.LessonChallengesGatewayImpl
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.ILessonGoalsFeature
import com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.StudentApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.TodayChecker

/** Home's use case: the home entity cached under one key, lesson actions replacing it, the daily card. */
@RunWith(RobolectricTestRunner::class)
class HomeUseCaseImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Assigned once in init after all its collaborators are built.
     */
    private val useCase: HomeUseCaseImpl

    init {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The auth-state feature reports disabled, and the lambda calls error() so it throws if
        // anything invokes it.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // The cache and the use case share this scope.
        val scope = CoroutineScope(Job())
        // An object with no overrides, so only TimeProvider's own member implementations apply.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
        val studentApi = backend.service(StudentApi::class.java)
        // One enricher serves both the lesson flow gateway and the challenges gateway.
        val enricher = DailyWordEnricher(studentApi, ImagePreloader(context))
        val lessonFlow = LessonFlowGatewayImpl(studentApi, backend.service(LearningApi::class.java), enricher, runner)
        // The warm-up step is stubbed to always succeed, so it never affects a home load.
        useCase = HomeUseCaseImpl(
            HomeGateway(backend.service(SupportApi::class.java), backend.service(LearningApi::class.java), store, runner),
            object : WarmUpLessonFlowUseCase { override suspend fun invoke() = Result.success(Unit) },
            cache, store, scope, context, ChatConfig(),
            GetDailyWordUseCase(lessonFlow, cache, TodayChecker(Clock.System)),
            GetLessonChallengesUseCase(
                LessonChallengesGatewayImpl(backend.service(LearningApi::class.java), enricher, Json, runner),
                cache, TodayChecker(Clock.System),
            ),
        )
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
    }

    /**
     * Signs out and closes the backend after each test, so no session or server state carries into
     * the next test.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Fixed home JSON in which only the daily lesson's progress varies, set by the argument.
     */
    private fun home(progress: Int) = """{"user_id":"u3","user_type":"free","is_first_day":false,"is_first_lesson":false,
        "is_disabled":false,"user_join_date":"2024-01-01","email":"a@b.c","fullname":"Ann","total_gems":5,"total_stars":2,
        "day_streak":3,"completed_lessons":4,"next_lesson_gems":10,"practice_zone_enabled":true,
        "daily_lesson":{"lesson_uuid":"l9","text":"Talk","was_completed":false,"progress":$progress,"was_shared":false}}"""

    @Test
    fun homeIsFetchedOnceAndAnAbortedLessonsHomeReplacesIt() = runBlocking {
        backend.body = home(40)
        assertEquals(40, useCase.loadHome(false).getOrThrow().dailyLesson?.progress)
        assertEquals(40, useCase.loadHome(false).getOrThrow().dailyLesson?.progress)
        // One request for two loads shows the second load came from the cache.
        assertEquals(1, backend.requests.size)

        backend.body = home(0)
        // Aborting returns the home from the backend's reply (progress 0) and puts it in the cache
        // in place of the earlier one.
        assertEquals(0, useCase.abortLesson("l9").getOrThrow().dailyLesson?.progress)
        backend.body = home(99)
        // The aborted lesson's home is served from the cache; a forced load fetches again.
        assertEquals(0, useCase.loadHome(false).getOrThrow().dailyLesson?.progress)
        // Two requests so far: the first load and the abort.
        assertEquals(2, backend.requests.size)
        // Passing true bypasses the cache and picks up the new body with progress 99.
        assertEquals(99, useCase.loadHome(true).getOrThrow().dailyLesson?.progress)
    }

    @Test
    fun theDailyCardKeepsItsRandomBackgroundUntilChanged() = runBlocking {
        val first = useCase.getDailyCardBackgroundResId()
        // The first call picks one of the daily_card_background_ drawables, and the next call
        // returns the same one.
        assertTrue(context.resources.getResourceEntryName(first).startsWith("daily_card_background_"))
        assertEquals(first, useCase.getDailyCardBackgroundResId())
        useCase.updateDailyCardBackgroundResId(R.drawable.daily_card_background_3)
        assertEquals(R.drawable.daily_card_background_3, useCase.getDailyCardBackgroundResId())
    }

    @Test
    fun lessonChallengesShowUntilTheHomeSaysTheyAreDoneAndNeverWithTheToggleOff() = runBlocking {
        fun challenges(enabled: Boolean) = ShouldShowLessonChallengesUseCase(object : ILessonGoalsFeature {
            override suspend fun isEnabled() = enabled
        }, useCase)
        // With status 500 no home can be read, and challenges are shown in that case.
        backend.status = 500
        // No home to read: shown.
        assertTrue(challenges(true)())
        backend.status = 200
        // The body gains challenges_completed set to true, which hides the challenges.
        backend.body = home(10).replace("\"practice_zone_enabled\":true", "\"practice_zone_enabled\":true,\"challenges_completed\":true")
        assertFalse(challenges(true)())
        val requests = backend.requests.size
        // With the toggle off the answer is false and no request is made, as the unchanged request
        // count shows.
        assertFalse(challenges(false)())
        assertEquals(requests, backend.requests.size)
    }
}
