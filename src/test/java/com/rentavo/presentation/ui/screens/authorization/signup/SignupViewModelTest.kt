/*
 * Builds a SignupViewModel by hand for each test through viewModel, which takes the answer the
 * gateway's signUp should give, with the SSO feature reported off and real analytics, SSO and
 * SSO-URL use cases. Each test sends the prefilled email, password and sign-up intents, idles the
 * main looper for 100 ms, and then reads the recorded sign-up pairs, the state, or the navigation
 * and error replay caches.
 */
package com.rentavo.presentation.ui.screens.authorization.signup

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
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.CodeVerifierStore
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.PasswordChangedEvent
import unnamed.PkceEncoder
import unnamed.PrefilledEmail
import unnamed.SignupClicked
import unnamed.SsoApi
import unnamed.SsoUrlProvider

/**
 * Signing up with email: continue makes the account with the typed email and password, then onboarding follows; a
 * failure with only an email error shows that error.
 */
@RunWith(RobolectricTestRunner::class)
class SignupViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Filled only by the answer lambda that records its arguments, so it stays empty in the
     * failure test.
     */
    private val signUps = mutableListOf<Pair<String, String>>()

    @After fun stop() = backend.close()

    /**
     * The answer lambda runs inside the gateway's signUp, so it sees exactly the email and
     * password the view model sends.
     */
    private fun viewModel(signUpAnswer: (String, String) -> Result<Boolean>): SignupViewModel {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val gateway = object : LoginDataAuthGateway() {
            // Always answers with a failure.
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException())
            override suspend fun signUp(email: String, password: String): Result<Boolean> = signUpAnswer(email, password)
        }
        val ssoOff = object : ISSOLoginFeature { override suspend fun isEnabled() = false }
        val sso = SsoUseCase(SsoGateway(backend.service(SsoApi::class.java), Json { ignoreUnknownKeys = true }, RunRequest(ChatConfig())), LoggerImpl())
        val endpoint = object : IBaseEndpointFeature { override suspend fun getBaseUrl(): String? = null }
        val ssoUrl = OnboardingAndSsoUseCase(SsoUrlProvider(endpoint), PkceEncoder(), CodeVerifierStore(), ChatConfig())
        return SignupViewModel(analytics, AuthUseCase(gateway, context.resources, analytics), ssoOff, sso, ssoUrl)
    }

    @Test
    fun continueMakesTheAccountAndANewLearnerGoesToOnboarding() {
        // The call succeeds with false, and the test expects that answer to lead to onboarding.
        val vm = viewModel { email, password -> Result.success(false).also { signUps += email to password } }

        vm.onIntent(PrefilledEmail(" ana@example.com "))
        vm.onIntent(PasswordChangedEvent("secret1"))
        // Checked before the click so the sign-up below runs with the button enabled.
        assertEquals(true, vm.state.value.isContinueButtonEnabled)
        vm.onIntent(SignupClicked)
        // 100 ms of main-looper time lets the sign-up work posted by the click finish before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(listOf("ana@example.com" to "secret1"), signUps)
        assertEquals(R.id.navOnboardingGraph, vm.navigationEvents.replayCache.single().content.actionId)
        assertEquals(false, vm.state.value.isLoading)
    }

    @Test
    fun anEmailErrorWithNoPasswordErrorShowsItsMessage() {
        // A user-not-found failure is treated as an email error with no password error.
        val vm = viewModel { _, _ -> Result.failure(AuthenticationException.UserNotFoundException("no user", null)) }

        vm.onIntent(PrefilledEmail("ana@example.com"))
        vm.onIntent(PasswordChangedEvent("secret1"))
        vm.onIntent(SignupClicked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The message comes out as an error event rather than the state, and single also fails if
        // more than one was emitted.
        assertEquals(context.getString(R.string.login_invalid_email_msg), vm.errorEvents.replayCache.single().content.first)
        assertEquals(null, vm.state.value.passwordError)
    }
}
