package com.rentavo.presentation.ui.screens.onboarding.initial

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AuthGateway

/**
 * The first screen of a new user (InitialFragment): get started shows the sign-up options
 * (Google or email) with the agreement, or the user already has an account. Google's sign-in runs
 * in the fragment; its result comes back to [loginWithGoogle].
 */
class InitialViewModel(
    internal val authGateway: AuthGateway,
    internal val analytics: AnalyticsImpl,
    private val resources: Resources,
) : NavDirectionsViewModelImpl() {
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    private val signUpOptions = MutableStateFlow(false)
    val showSignUpOptions: StateFlow<Boolean> = signUpOptions.asStateFlow()

    private val googleLoginRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val googleLoginLauncherFlow: SharedFlow<Unit> = googleLoginRequests.asSharedFlow()

    private val openIntents = MutableSharedFlow<Intent>(extraBufferCapacity = 1)
    val openIntentFlow: SharedFlow<Intent> = openIntents.asSharedFlow()

    fun onGetStartedClick() {
        signUpOptions.value = true
    }

    /** Back from the sign-up options returns to get started. */
    fun onBackClick() {
        signUpOptions.value = false
    }

    fun onHaveAccountClick() = navigate(ActionOnlyNavDirections(R.id.to_loginFragment), null)

    fun onClickSignup() = navigate(ActionOnlyNavDirections(R.id.to_signupFragment), null)

    fun onClickGoogleLogin() {
        googleLoginRequests.tryEmit(Unit)
    }

    /** Opens the privacy policy and terms of service. */
    fun onClickAgreement() {
        val link = resources.getString(R.string.onboarding_initial_privacy_terms_of_service_link)
        openIntents.tryEmit(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Google's sign-in result: its id token signs the user in, then the main host or onboarding
     * follows; a failure (the user closing the picker too) is reported.
     */
    fun loginWithGoogle(data: Intent?) {
        launchSingleAction(
            onError = { error -> onLoginError(error) },
            onStart = { onLoginStarted() },
            onFinish = { onLoginCompleted() },
        ) {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            navigateAfterGoogleLogin(loginWithIdToken(requireNotNull(account.idToken) { "Google gave no id token" }))
        }
    }

    fun onLoginStarted() {
        loading.value = true
    }

    fun onLoginCompleted() {
        loading.value = false
    }

    fun onLoginError(error: Throwable) = reportErrorWithMessage(error)
}
