/*
 * Tests OnboardingGateway over a LocalBackend with an AppDataStore behind it. fetchOnboardingInfo
 * has to run first: it stores what it reads, and both the avatar-quiz request and finishOnboarding
 * build their requests from that stored info. The quiz test shows how the first double-starred
 * span in a message is stripped and recorded as a bold range, and the tests also show what
 * finishOnboarding sends and that it throws on failure. Init wires a real AnalyticsImpl because
 * the store needs one, and signs in the Firebase user whose id appears in every path.
 */
package com.rentavo.data.gateway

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
import unnamed.AvatarQuizMessage
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.OnboardingApi

/** Onboarding: the answers read and stored, the avatar quiz marked up, the answers sent at the end. */
@RunWith(RobolectricTestRunner::class)
class OnboardingGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store: AppDataStore
    private val gateway: OnboardingGateway

    init {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        store = AppDataStore(context, Json, analytics, ChatConfig())
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        gateway = OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context),
            UserRequestRunner(login, RunRequest(ChatConfig())))
        FirebaseAuth.getInstance().signInWithCustomToken("u4:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun answersAreReadStoredAndSentAtTheEnd() = runBlocking {
        // Two interests with only i1 checked; the native language code and the picture filename
        // are what finishOnboarding sends later.
        backend.body = """{"fullname":"Ann","user_interests":[{"user_interest_id":"i1","is_checked":true},
            {"user_interest_id":"i2","is_checked":false}],"native_language":{"code":"de","name":"German"},
            "picture":{"filename":"a1","image_url":"http://x/a1.png"}}"""
        val info = gateway.fetchOnboardingInfo().getOrThrow()
        assertTrue(backend.requests.last().startsWith("GET /students/u4/onboarding?language="))
        // Only checked interests survive the mapping, so i2 is dropped.
        assertEquals(listOf("i1"), info.userInterests)
        // The fetched info is written to the store unchanged.
        assertEquals(info, store.getOnboardingInfo())

        // finishOnboarding is called directly rather than through a Result, and an empty JSON
        // object is enough as a successful answer.
        backend.body = "{}"
        gateway.finishOnboarding()
        val sent = backend.requests.last()
        assertTrue(sent, sent.startsWith("PUT /students/u4/onboarding/finish token="))
        // The body comes from the stored info: fullname becomes studentName, the picture filename
        // becomes avatarId and the language code becomes nativeLanguage.
        assertTrue(sent, sent.contains(""""studentName":"Ann","avatarId":"a1","nativeLanguage":"de""""))
        assertTrue(sent, sent.contains(""""userInterestIds":["i1"]"""))
    }

    @Test
    fun quizMarksTheFirstStarredWordAndAFailedFinishThrows() = runBlocking {
        // Only the name matters for the quiz request; the other fields are absent and still parse.
        backend.body = """{"fullname":"Ann"}"""
        gateway.fetchOnboardingInfo().getOrThrow()
        // The first message holds two starred spans and the second holds none.
        backend.body = """{"messages":[{"text":"Hi **Ann**, **ok**"},{"text":"plain"}]}"""
        val quiz = gateway.getAvatarQuiz().getOrThrow()
        // The stored full name is sent as the full_name query parameter.
        assertTrue(backend.requests.last().startsWith("GET /students/u4/onboarding/avatar_quiz?full_name=Ann "))
        // The stars are removed and only the first span, Ann, is marked: in "Hi Ann, ok" it starts
        // at index 3 and ends before 6.
        assertEquals(AvatarQuizMessage(0, "Hi Ann, ok", 3 until 6, null), quiz.messages[0])
        // A message without stars gets no bold range.
        assertNull(quiz.messages[1].textBoldRange)

        backend.status = 500
        // A failed finish throws, so runCatching is needed to observe the failure.
        assertTrue(runCatching { gateway.finishOnboarding() }.isFailure)
    }
}
