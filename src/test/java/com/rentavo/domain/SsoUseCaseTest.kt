/*
 * SsoUseCase runs over the real SsoGateway against a LocalBackend whose status and body are set
 * before each call. The tests check how lookup responses map to SsoState values and how a code
 * exchange returns a token.
 */
package com.rentavo.domain

import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.SsoGateway
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.usecase.SsoUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatConfig
import unnamed.LoggerImpl
import unnamed.SsoApi
import unnamed.SsoState

@RunWith(RobolectricTestRunner::class)
class SsoUseCaseTest {
    private val backend = LocalBackend()
    private val sso = SsoUseCase(
        SsoGateway(backend.service(SsoApi::class.java), Json { ignoreUnknownKeys = true }, RunRequest(ChatConfig())),
        LoggerImpl(),
    )

    @After fun stop() = backend.close()

    @Test
    fun aLookupNeedsTheFlagAndABusinessIdToOfferSso() = runBlocking {
        backend.body = """{"enabled":true,"businessId":"acme"}"""
        assertEquals(SsoState.Enabled("acme"), sso.lookupSso("a@acme.com"))
        backend.body = """{"enabled":false,"businessId":"acme"}"""
        assertEquals(SsoState.Unavailable("sso_disabled"), sso.lookupSso("a@acme.com"))
        // A business id made only of whitespace counts as not configured, even though the enabled
        // flag is true.
        backend.body = """{"enabled":true,"businessId":" "}"""
        assertEquals(SsoState.Unavailable("sso_not_configured"), sso.lookupSso("a@acme.com"))
    }

    @Test
    fun aFailedLookupCarriesTheServerMessageAndAnExchangeGivesTheToken() = runBlocking {
        backend.status = 404
        backend.body = """{"error":{"message":"unknown domain"}}"""
        // On a 404, the text under error.message becomes the LookupError message.
        assertEquals(SsoState.LookupError("unknown domain"), sso.lookupSso("a@nowhere.com"))
        backend.status = 200
        backend.body = """{"customToken":"t1"}"""
        // A 200 response holding customToken succeeds with that token.
        assertEquals("t1", sso.exchangeSsoCode("c1", "v1").getOrThrow())
    }
}
