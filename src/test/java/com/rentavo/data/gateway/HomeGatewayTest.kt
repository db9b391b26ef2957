/*
 * Drives HomeGateway against a LocalBackend with a signed-in Firebase user. Its dependencies are
 * both APIs, an AppDataStore backed by real analytics, and a UserRequestRunner. One test reads the
 * home JSON and checks how it maps into a HomeEntity. The other calls abort, reset and rating in
 * sequence and checks the method, path and body of each recorded request.
 */
package com.rentavo.data.gateway

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.HomeEntity
import unnamed.LearningApi
import unnamed.RatingDialog
import unnamed.SupportApi

/** Home: the learner's home read from the backend, and the lesson actions taken from it. */
@RunWith(RobolectricTestRunner::class)
class HomeGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val gateway: HomeGateway

    init {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel is pointed at a local address so the analytics built for AppDataStore send
        // nothing outside the machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        gateway = HomeGateway(
            backend.service(SupportApi::class.java), backend.service(LearningApi::class.java),
            AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())),
        )
        // "u3" from this token is the user id in every request path checked below.
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Shared home body: a rating pop-up with value "r1", a daily lesson at progress 40, and no
     * broken-streak data.
     */
    private val home = """{"user_id":"u3","user_type":"free","is_first_day":false,"is_first_lesson":false,"is_disabled":false,
        "user_join_date":"2024-01-01","email":"a@b.c","fullname":"Ann","total_gems":5,"total_stars":2,"day_streak":3,
        "completed_lessons":4,"next_lesson_gems":10,"practice_zone_enabled":true,
        "daily_lesson":{"lesson_uuid":"l9","text":"Talk","was_completed":false,"progress":40,"was_shared":false},
        "pop_ups":{"pop_up_type":"rating_request_id","pop_up_value":"r1"}}"""

    @Test
    fun homeIsReadForTheSignedInUserWithItsDialogAndDailyCard() = runBlocking {
        backend.body = home
        val entity = gateway.getUserHome().getOrThrow() as HomeEntity
        // Exactly one request is made, and it goes under the user's devices path.
        assertTrue(backend.requests.single(), backend.requests.single().startsWith("GET /students/u3/devices/"))
        assertEquals(RatingDialog("r1"), entity.ratingDialog)
        assertNull(entity.brokenStreakDialog)
        assertEquals(40, entity.dailyLesson?.progress)
        // startPracticeStars is 0 even though total_stars is 2, so it is not taken from that
        // field.
        assertEquals(0, entity.startPracticeStars)
    }

    @Test
    fun lessonActionsCallTheirEndpoints() = runBlocking {
        backend.body = home
        // The abort call is answered with the home body. The backend then switches to an empty
        // object for the reset and rating calls.
        gateway.abortLesson("l9").getOrThrow()
        backend.body = "{}"
        gateway.resetLesson("l9").getOrThrow()
        gateway.putInternalRating(5, "r1").getOrThrow()
        assertEquals(
            listOf("POST /students/u3/lessons/l9/abort", "DELETE /students/u3/lessons/l9/reset_lesson", "PUT /ratings/r1/rate"),
            backend.requests.map { it.substringBefore('?').substringBefore(" token") },
        )
        // The rating is sent as the JSON body {"rating":5}, which ends the recorded request.
        assertTrue(backend.requests.last(), backend.requests.last().endsWith("""{"rating":5}"""))
    }
}
