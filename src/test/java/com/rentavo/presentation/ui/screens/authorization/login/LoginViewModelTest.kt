/*
 * Builds a LoginViewModel by hand from real analytics, SSO and SSO-URL use cases, with the SSO
 * feature reported off and a gateway object whose login records each email and password pair and
 * answers with the signIn result. typeAndLogIn sends the email and submit intents, idles the main
 * looper, checks the password step is showing, then sends the password and login intents and idles
 * again. The tests change only signIn and then read the recorded pairs, the state and the
 * navigation replay cache.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.SsoGateway
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.exceptions.AuthenticationException
import com.rentavo.domain.feature_toggles.IBaseEndpointFeature
import com.rentavo.domain.feature_toggles.ISSOLoginFeature
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.CodeVerifierStore
import unnamed.LoginEmailChanged
import unnamed.EmailSubmitted
import unnamed.LoginClicked
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.LoggerImpl
import unnamed.PasswordChanged
import unnamed.PkceEncoder
import unnamed.SsoApi
import unnamed.SsoUrlProvider

/** Signing in with email: without SSO the password step follows, then the main screen or the field's error. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Every login call appends its email and password, so the list shows both what was sent and
     * how often.
     */
    private val signIns = mutableListOf<Pair<String, String>>()
    /**
     * Read when login is called, so a test must set it before typeAndLogIn.
     */
    private var signIn: Result<Boolean> = Result.success(true)
    private val vm: LoginViewModel

    init {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val gateway = object : LoginDataAuthGateway() {
            // Always answers with a failure.
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException())
            override suspend fun login(email: String, password: String): Result<Boolean> = signIn.also { signIns += email to password }
        }
        // With SSO reported off, the submitted email goes to the password step.
        val ssoOff = object : ISSOLoginFeature { override suspend fun isEnabled() = false }
        val sso = SsoUseCase(SsoGateway(backend.service(SsoApi::class.java), Json { ignoreUnknownKeys = true }, RunRequest(ChatConfig())), LoggerImpl())
        val endpoint = object : IBaseEndpointFeature { override suspend fun getBaseUrl(): String? = null }
        val ssoUrl = OnboardingAndSsoUseCase(SsoUrlProvider(endpoint), PkceEncoder(), CodeVerifierStore(), ChatConfig())
        vm = LoginViewModel(AuthUseCase(gateway, context.resources, analytics), analytics, ssoOff, sso, ssoUrl)
    }

    @After fun stop() = backend.close()

    /**
     * 100 ms of main-looper time lets the work the intents posted run before the state is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun typeAndLogIn(password: String) {
        vm.onIntent(LoginEmailChanged(" ana@example.com "))
        vm.onIntent(EmailSubmitted)
        idle()
        // Fails early if the email step did not advance, before the password intents are sent.
        assertTrue(vm.stateFlow.value.isPasswordStep)
        vm.onIntent(PasswordChanged(password))
        vm.onIntent(LoginClicked)
        idle()
    }

    @Test
    fun anEmailWithoutSsoAsksThePasswordAndSigningInOpensTheMainScreen() {
        typeAndLogIn("secret1")
        assertEquals(listOf("ana@example.com" to "secret1"), signIns)
        assertEquals(R.id.toMainHostFragment, vm.navigationEvents.replayCache.single().content.actionId)
        assertFalse(vm.stateFlow.value.isLoading)
    }

    @Test
    fun aWrongPasswordShowsUnderThePasswordField() {
        // A wrong-password failure from the gateway is expected to map to the password field's
        // message.
        signIn = Result.failure(AuthenticationException.WrongPasswordException("wrong", null))
        typeAndLogIn("nope12")
        assertEquals(context.getString(R.string.login_invalid_password_msg), vm.stateFlow.value.passwordError)
        // The failed login emits no navigation.
        assertTrue(vm.navigationEvents.replayCache.isEmpty())
    }
}
