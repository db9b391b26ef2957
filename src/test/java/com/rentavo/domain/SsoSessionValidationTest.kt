/*
 * Session checks run against a LocalBackend whose status and body each test sets. The login
 * gateway hands out tokens from a deque, and a real store holds the last-login hint.
 * ValidateSsoSessionUseCase decides from the stored login method, the token and the server's
 * status. SsoSessionValidationScheduler wraps that check in a job gated by the SSO feature, and
 * CountryLogoutUseCase asks the same gateway for a logout address. The backend's request count
 * shows whether a call reached the network at all.
 */
package com.rentavo.domain

import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.SsoGateway
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.entities.LastLoginMethod
import com.rentavo.domain.feature_toggles.ISSOLoginFeature
import com.rentavo.domain.usecase.CountryLogoutUseCase
import com.rentavo.domain.usecase.SsoSessionValidationScheduler
import com.rentavo.domain.usecase.ValidateSsoSessionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthGateway
import unnamed.LoginDataAuthGateway
import unnamed.ChatConfig
import unnamed.LastLoginHint
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.Revoked
import unnamed.SessionValid
import unnamed.SsoApi
import unnamed.StayLoggedIn

/** SSO session: the check of the stored session token, the poll that reports a revocation, the logout address. */
@RunWith(RobolectricTestRunner::class)
class SsoSessionValidationTest {
    private val backend = LocalBackend()
    private val store = testStore()
    /**
     * getLoginData removes the head only while more than one token remains, so the last token
     * repeats on every later read. For example, with "old" then "tok" queued, the first read gives
     * "old" and every read after it gives "tok".
     */
    private val tokens = ArrayDeque(listOf("tok"))
    private val auth = object : LoginDataAuthGateway() {
        override suspend fun getLoginData() =
            Result.success(LoginData("u1", if (tokens.size > 1) tokens.removeFirst() else tokens.first(), null, "d1"))
    }
    /**
     * ignoreUnknownKeys lets a response carry fields the models do not declare without decoding
     * failing.
     */
    private val sso = SsoGateway(backend.service(SsoApi::class.java), Json { ignoreUnknownKeys = true }, RunRequest(ChatConfig()))

    private val validate = ValidateSsoSessionUseCase(auth, sso, store, LoggerImpl())

    @After fun stop() = backend.close()

    private suspend fun lastLogin(method: LastLoginMethod) = store.storeLastLoginHint(LastLoginHint("a@b.c", method = method))

    @Test
    fun aRejectedTokenIsRevokedAndAnAcceptedOneStays() = runBlocking {
        lastLogin(LastLoginMethod.Sso)
        assertEquals(SessionValid, validate())
        backend.status = 401
        // A 401 turns the same check into a revocation carrying the token that was read from the
        // login data.
        assertEquals(Revoked("tok"), validate())
    }

    @Test
    fun onlyAnSsoLoginWithTheSameTokenCanBeRevoked() = runBlocking {
        backend.status = 401
        lastLogin(LastLoginMethod.Password)
        assertEquals(StayLoggedIn, validate())
        // A password login is settled without any request reaching the backend.
        assertEquals(0, backend.requests.size)
        // The token changed while the server answered: it belongs to a newer login.
        lastLogin(LastLoginMethod.Sso)
        tokens.addFirst("old")
        assertEquals(StayLoggedIn, validate())
    }

    @Test
    fun noClearAnswerAfterFourTriesKeepsTheUserLoggedIn() = runTest {
        lastLogin(LastLoginMethod.Sso)
        backend.status = 500
        assertEquals(StayLoggedIn, validate())
        assertEquals(4, backend.requests.size)
    }

    @Test
    fun thePollReportsTheFirstRevocationOnceAndStopsWhenSsoIsOff() = runTest {
        // Main-dispatched work then runs on the test's own scheduler. resetMain in finally
        // restores Main even when an assertion fails.
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        try {
            lastLogin(LastLoginMethod.Sso)
            backend.status = 401
            var enabled = true
            val feature = object : ISSOLoginFeature { override suspend fun isEnabled() = enabled }
            val scheduler = SsoSessionValidationScheduler(validate, store, auth, LoggerImpl(), feature)
            val revoked = mutableListOf<String>()
            scheduler.start(this) { revoked += it }
            // This join completes, so the job ends on its own after reporting the revocation,
            // having made a single request.
            scheduler.job!!.join()
            assertEquals(listOf("tok"), revoked)
            assertEquals(1, backend.requests.size)

            enabled = false
            // With the feature off, the restarted job ends without sending any request.
            scheduler.start(this) { revoked += it }
            scheduler.job!!.join()
            assertEquals(1, backend.requests.size)
        } finally {
            Dispatchers.resetMain()
        }
    }

    @Test
    fun theLogoutAddressNeedsALoginAndAFailureGivesNone() = runBlocking {
        backend.body = """{"url":"http://127.0.0.1/bye"}"""
        assertEquals("http://127.0.0.1/bye", CountryLogoutUseCase(auth, sso, LoggerImpl()).getSsoLogoutUrl())
        // The single recorded request carries the token from the login data.
        assertEquals("GET /sso/logout token=tok ", backend.requests.single())
        val nobody = object : LoginDataAuthGateway() {
            override suspend fun getLoginData() = Result.failure<LoginData>(IllegalStateException("signed out"))
        }
        assertNull(CountryLogoutUseCase(nobody, sso, LoggerImpl()).getSsoLogoutUrl())
        // When the login data fails, no logout request is made and the result is null.
        assertEquals(1, backend.requests.size)
        backend.status = 500
        // A server error also gives null rather than an exception.
        assertNull(CountryLogoutUseCase(auth, sso, LoggerImpl()).getSsoLogoutUrl())
    }
}
