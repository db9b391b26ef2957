/*
 * Sends InitialiseUseCase through a real OnboardingGateway and request runner to a LocalBackend,
 * with a Firebase user signed in at construction. It then inspects both the returned entity and
 * the requests the backend recorded.
 */
package com.rentavo.domain.usecase.initial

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.OnboardingApi
import unnamed.OnboardingInfoEntity

/** Start-up initialisation of the onboarding answers: fetched, written back, and read again as the server has them. */
@RunWith(RobolectricTestRunner::class)
class InitialiseUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
        override suspend fun isEnabled() = false
    }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
    private val store = testStore()
    private val initialise = InitialiseUseCase(
        OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner))

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u4:a@b.c")
    }

    /**
     * The store is handed to the gateway, so it is cleared of onboarding info after each test,
     * along with the Firebase sign-out and closing the backend.
     */
    @After fun stop() = runBlocking {
        store.clearOnboardingInfo()
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun theOnboardingAnswersAreFetchedWrittenBackAndReadAgain() = runBlocking {
        // The backend answers with this body, and the snake_case "fullname" key must map to
        // fullName.
        backend.body = """{"fullname":"Ann","completed_onboarding":true}"""
        val info = initialise().getOrThrow() as OnboardingInfoEntity
        assertEquals("Ann", info.fullName)
        // The three requests are the fetch, the write back and the re-read; the first and last
        // being equal shows the re-read repeats the initial fetch.
        assertEquals(3, backend.requests.size)
        assertEquals(backend.requests[0], backend.requests[2])
    }
}
