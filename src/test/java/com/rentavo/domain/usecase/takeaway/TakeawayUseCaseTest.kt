/*
 * Checks TakeawayUseCase over a TakeawayGateway taken from a ProviderCombiner, which joins the
 * LearningApi service, the request runner and a Base64FileStore. getStars returns total_stars from
 * the takeaway fetch, or null when that fetch fails. putTakeawayClicked posts to the takeaway's
 * clicked path. The backend records each request with a token part, which the checks cut off.
 */
package com.rentavo.domain.usecase.takeaway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.Base64FileStore
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.TakeawayGateway
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.ProviderCombiner

/** The home's takeaway: the stars earned on it, none when it can't be had, its card's click sent. */
@RunWith(RobolectricTestRunner::class)
class TakeawayUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Auth-state observing is off and the unused lambda throws, as in the other gateway tests.
     */
    private val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
        override suspend fun isEnabled() = false
    }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))

    // Over the takeaway gateway as AppComponent's fileStoreProvider (ProviderCombiner #25) joins it.
    private val useCase = TakeawayUseCase(ProviderCombiner(Provider { backend.service(LearningApi::class.java) },
        Provider { runner }, Provider { Base64FileStore(context) }, 25).get() as TakeawayGateway)

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u4:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun theStarsComeWithTheTakeawayAndAFailedFetchHasNone() = runBlocking {
        // Only total_stars matters for getStars; the title is extra.
        backend.body = """{"total_stars":3,"title":"Small talk"}"""
        assertEquals(3, useCase.getStars("l1", "t1"))
        // Everything from " token=" on is dropped, so the check covers only the method and the
        // path with user, lesson and takeaway ids.
        assertEquals("GET /students/u4/lessons/l1/takeaways/t1", backend.requests.single().substringBefore(" token="))
        // getOrThrow makes a failed post fail the test here.
        useCase.putTakeawayClicked("t1", "l1").getOrThrow()
        assertEquals("POST /students/u4/lessons/l1/takeaways/t1/clicked", backend.requests.last().substringBefore(" token="))
        backend.status = 500
        // With the fetch failing, getStars returns null instead of throwing.
        assertNull(useCase.getStars("l1", "t2"))
    }
}
