/*
 * Runs the onboarding gateway against a local backend; each test sets the reply body and status
 * before a call. The quiz use case fetches the quiz, and the message-card use case turns it into
 * cards. Each card's avatar comes from the stored onboarding info, or is fetched when none is
 * stored. Firebase sign-in in init and sign-out in the after hook bracket every test.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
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
import unnamed.MessageCardUi
import unnamed.OnboardingApi

/** The onboarding quiz's opening: the backend's messages as cards, the avatar beside the first. */
@RunWith(RobolectricTestRunner::class)
class AvatarQuizMessagesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store = testStore()
    private val gateway: OnboardingGateway

    /**
     * Done in init because the gateway val needs the login provider built first.
     */
    init {
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        gateway = OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context),
            UserRequestRunner(login, RunRequest(ChatConfig())))
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun onlyTheFirstCardCarriesTheAvatarAndEveryCardStartsIdle() = runBlocking {
        // The onboarding info reply. Fetching it first gives the cards a stored avatar, so they
        // need no avatar fetch of their own.
        backend.body = """{"fullname":"Ann","picture":{"filename":"a1","image_url":"http://x/a1.png"}}"""
        gateway.fetchOnboardingInfo().getOrThrow()
        backend.body = """{"messages":[{"text":"Hi **Ann**"},{"text":"Ready?"}]}"""
        val quiz = GetAvatarQuizUseCase(gateway)().getOrThrow()
        val cards = CreateAvatarQuizMessagesUseCase(gateway, store)(quiz).getOrThrow()
        // Bold markers are removed: "Hi **Ann**" becomes "Hi Ann", and the bold span becomes 3
        // until 6, the name's indices after "Hi ". Only the first card has the avatar URL, and the
        // fifth field is true only on the last card.
        assertEquals(
            listOf(
                MessageCardUi(0, "Hi Ann", 3 until 6, "http://x/a1.png", false, PlaybackMode.Idle),
                MessageCardUi(1, "Ready?", null, null, true, PlaybackMode.Idle),
            ),
            cards,
        )
    }

    @Test
    fun withNoStoredAvatarItIsFetchedAndAFailedFetchFailsTheCards() = runBlocking {
        backend.body = """{"messages":[{"text":"Hi"}]}"""
        val quiz = GetAvatarQuizUseCase(gateway)().getOrThrow()
        val cards = CreateAvatarQuizMessagesUseCase(gateway, store)
        // A failing avatar fetch fails the whole card result, not only the avatar.
        backend.status = 500
        assertTrue(cards(quiz).isFailure)
        backend.status = 200
        // The same use case is called again. With a 200 reply it now fetches this avatar and puts
        // it on the single card.
        backend.body = """{"picture":{"filename":"a2","image_url":"http://x/a2.png"}}"""
        assertEquals("http://x/a2.png", cards(quiz).getOrThrow().single().avatarUrl)
    }
}
