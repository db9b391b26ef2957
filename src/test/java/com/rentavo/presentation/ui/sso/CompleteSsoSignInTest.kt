/*
 * Builds CompleteSsoSignInUseCase from a real SsoUseCase whose gateway talks to a LocalBackend, an
 * AuthUseCase over a login gateway that records each token and returns the signIn result, and a
 * CodeVerifierStore. Each test sets the verifier, the backend's status and body, and the sign-in
 * result, then checks the SsoResult, the tokens signed in with and the number of backend requests.
 */
package com.rentavo.presentation.ui.sso

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.SsoGateway
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.exceptions.AuthenticationException
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.CodeVerifierStore
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.SsoApi
import unnamed.SsoResult

/** Completing an SSO sign-in: the stored verifier is used once, the code is exchanged, then the token signs in. */
@RunWith(RobolectricTestRunner::class)
class CompleteSsoSignInTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * The tokens passed to loginWithSso, in call order.
     */
    private val signedInWith = mutableListOf<String>()
    /**
     * What loginWithSso returns; it is a var so a test can switch it to a failure.
     */
    private var signIn: Result<Boolean> = Result.success(true)
    /**
     * Shared with the use case; each test stores a verifier before calling it.
     */
    private val verifiers = CodeVerifierStore()
    private val useCase: CompleteSsoSignInUseCase

    init {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // getLoginData always fails; only loginWithSso is used by these flows.
        val gateway = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException())
            override suspend fun loginWithSso(token: String): Result<Boolean> = signIn.also { signedInWith += token }
        }
        // ignoreUnknownKeys lets the response be parsed even if it carries fields the gateway does
        // not model.
        val sso = SsoUseCase(
            SsoGateway(backend.service(SsoApi::class.java), Json { ignoreUnknownKeys = true }, RunRequest(ChatConfig())),
            LoggerImpl(),
        )
        useCase = CompleteSsoSignInUseCase(sso, AuthUseCase(gateway, context.resources, analytics), verifiers)
    }

    @After fun stop() = backend.close()

    @Test
    fun theCodeAndVerifierBuyATokenThatSignsInOnce() = runBlocking {
        verifiers.codeVerifier = "v1"
        backend.body = """{"customToken":"t1"}"""
        // With signIn true, the token t1 from the body leads to Success with isOnboarded true.
        assertEquals(SsoResult.Success(isOnboarded = true), useCase("c1"))
        assertEquals(listOf("t1"), signedInWith)
        // The verifier went with the first callback: a second one stops before any request.
        val requests = backend.requests.size
        assertEquals(SsoResult.Failure(), useCase("c1"))
        assertEquals(requests, backend.requests.size)
    }

    @Test
    fun anExchangeErrorKeepsTheApiMessageAndAFailedSignInKeepsNone() = runBlocking {
        verifiers.codeVerifier = "v1"
        // A 400 whose body carries an error message is expected to give Failure with that exact
        // message.
        backend.status = 400
        backend.body = """{"error":{"message":"code expired"}}"""
        assertEquals(SsoResult.Failure("code expired"), useCase("c1"))

        // A fresh verifier and a 200 response let the exchange succeed, so the failure that
        // follows comes only from the sign-in step.
        verifiers.codeVerifier = "v2"
        backend.status = 200
        backend.body = """{"customToken":"t2"}"""
        // A network failure during sign-in gives Failure with no message, unlike the API error
        // above.
        signIn = Result.failure(AuthenticationException.NetworkException("offline", null))
        assertEquals(SsoResult.Failure(), useCase("c2"))
    }
}
