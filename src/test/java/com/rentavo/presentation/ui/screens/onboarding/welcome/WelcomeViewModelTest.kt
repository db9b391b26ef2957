/*
 * Builds a WelcomeViewModel by hand and checks its state and navigation after letting the main
 * looper run. Its login gateway answers every login-data lookup with a failure and every Google
 * sign-in with success(false), recording each token it is given, and its SSO toggle returns
 * whatever flag the test picks. JUnit makes a new class instance for each test, so tokens starts
 * empty in both.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.domain.feature_toggles.ISSOLoginFeature
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GoogleSignInCompleted
import unnamed.LoginData
import unnamed.LoginDataAuthGateway

/** The welcome screen: Google's token signs a new user in and onboarding follows; the SSO link follows its toggle. */
@RunWith(RobolectricTestRunner::class)
class WelcomeViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val tokens = mutableListOf<String>()

    private fun viewModel(ssoOn: Boolean): WelcomeViewModel {
        // Mixpanel is pointed at a loopback address, so its sends stay on the local host.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val gateway = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException())
            // The first test expects this false answer to lead to the onboarding graph.
            override suspend fun loginWithGoogle(token: String): Result<Boolean> = Result.success(false).also { tokens += token }
        }
        val sso = object : ISSOLoginFeature { override suspend fun isEnabled() = ssoOn }
        return WelcomeViewModel(gateway, analytics, sso, context.resources)
    }

    /**
     * Advances the Robolectric main looper by 100 ms and runs the tasks that fall due in that
     * span. Work scheduled later than that is not run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun googlesTokenSignsANewUserInAndOnboardingFollows() {
        val vm = viewModel(ssoOn = false)
        vm.onIntent(GoogleSignInCompleted("id-token"))
        idle()
        assertEquals(listOf("id-token"), tokens)
        assertEquals(R.id.navOnboardingGraph, vm.navigationEvents.replayCache.single().content.actionId)
        assertFalse(vm.uiState.value.isLoading)
        assertFalse(vm.uiState.value.isSsoLinkVisible)
    }

    @Test
    fun theSsoLinkShowsWhenItsFeatureIsOn() {
        val vm = viewModel(ssoOn = true)
        // No intent is sent here. The view model reads the toggle on its own after it is built, so
        // idling alone must be enough to show the link.
        idle()
        assertTrue(vm.uiState.value.isSsoLinkVisible)
    }
}
