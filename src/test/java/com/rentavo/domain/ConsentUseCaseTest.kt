/*
 * Checks that ConsentUseCase sends the parent's consent through UserGatewayImpl as a PUT for the
 * signed-in student. Retrofit services point at a MockWebServer, which records the request for the
 * test to inspect; login data comes from the Firebase user signed in during construction.
 */
package com.rentavo.domain

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.ConsentUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.StudentAccountApi
import unnamed.SupportApi

/** Consent: the parent's consent goes to the backend through the user gateway. */
@RunWith(RobolectricTestRunner::class)
class ConsentUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server is started here, so its URL is known when Retrofit is built.
     */
    private val server = MockWebServer().apply { start() }
    private val consent: ConsentUseCase

    init {
        // ignoreUnknownKeys lets responses carry fields the models do not declare.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        // Auth-state observing is off, and the holder factory throws if it is called.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val store = testStore()
        consent = ConsentUseCase(
            UserGatewayImpl(
                DeviceInfo(context), retrofit.create(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
                UserRequestRunner(login, RunRequest(ChatConfig())), { error("no analytics here") }, retrofit.create(SupportApi::class.java),
            ),
        )
        // The assertions expect user id u7 from this sign-in in the consent path.
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    @Test
    fun theParentsConsentIsSentForTheSignedInStudent() = runBlocking {
        // One empty 200 response is queued for the single consent request.
        server.enqueue(MockResponse())
        consent.submitParentalConsent("p@x.y", "Pat", true).getOrThrow()
        val request = server.takeRequest()
        assertEquals("PUT /students/u7/parental_consent", "${request.method} ${request.path}")
        // Only the parent's e-mail is checked in the body.
        assertTrue(request.body.readUtf8().contains("p@x.y"))
    }
}
