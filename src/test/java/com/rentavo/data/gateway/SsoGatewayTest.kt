/*
 * Checks SsoGateway, which calls SsoApi on a LocalBackend through a plain RunRequest with no
 * signed-in user and is given its own Json for reading error bodies. validate turns each HTTP
 * outcome into an SsoTokenValidation, and exchange returns a Result whose failure is an
 * SsoApiException when the error body carries a message, and otherwise the HTTP error itself.
 */
package com.rentavo.data.gateway

import com.rentavo.data.LocalBackend
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.exceptions.SsoApiException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import unnamed.ChatConfig
import unnamed.SsoApi
import unnamed.SsoTokenValidation

/** SSO: the token check and the error mapping of the SSO gateway over its Retrofit service. */
@RunWith(RobolectricTestRunner::class)
class SsoGatewayTest {
    private val backend = LocalBackend()
    private val gateway = SsoGateway(backend.service(SsoApi::class.java), Json { ignoreUnknownKeys = true }, RunRequest(ChatConfig()))

    @After fun stop() = backend.close()

    @Test
    fun validateTellsRejectedFromUnreachable() = runBlocking {
        // The backend's default answer counts as valid; the recorded line shows a GET carrying the
        // token.
        assertEquals(SsoTokenValidation.Valid, gateway.validate("tok"))
        assertEquals("GET /sso/validate token=tok ", backend.requests.single())
        backend.status = 401
        // A 401 is the status that yields Invalid here.
        assertEquals(SsoTokenValidation.Invalid, gateway.validate("tok"))
        // A server error never marks the token invalid.
        backend.status = 500
        assertEquals(SsoTokenValidation.NetworkError, gateway.validate("tok"))
    }

    @Test
    fun exchangeFailureCarriesTheServerMessageAndIsNotRetried() = runBlocking {
        backend.status = 400
        // The error body nests its message under error.message.
        backend.body = """{"error":{"message":"code expired"}}"""
        val error = gateway.exchange("c1", "v1").exceptionOrNull()
        assertTrue(error is SsoApiException)
        assertEquals("code expired", (error as SsoApiException).errorMessage)
        // One request only: the failed exchange was not repeated.
        assertEquals(1, backend.requests.size)
        // The code and the verifier go out as the JSON fields code and codeVerifier.
        assertTrue(backend.requests.single().endsWith("""{"code":"c1","codeVerifier":"v1"}"""))

        // A body without the message leaves the HTTP error as it is.
        backend.body = "oops"
        // The body is not JSON, so no message can be read and Retrofit's HttpException is
        // returned.
        assertTrue(gateway.exchange("c1", "v1").exceptionOrNull() is HttpException)
    }
}
