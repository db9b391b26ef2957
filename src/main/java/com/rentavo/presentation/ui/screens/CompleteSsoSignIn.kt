package com.rentavo.presentation.ui.screens

import unnamed.SsoResult
import unnamed.SsoSignedIn

/** Completes the SSO sign-in with the token and reports the result to the state/UI. */
internal suspend fun MainViewModel.completeSsoSignIn(token: String) {
    when (val result = completeSsoSignInUseCase(token)) {
        is SsoResult.Success -> emitEvent(SsoSignedIn(result.isOnboarded))
        is SsoResult.Failure -> setSsoError(result.message ?: "sso_login_failed")
        // Cancellation emits no event and sets no error.
        SsoResult.Cancelled -> Unit
    }
}
