package com.rentavo.presentation.ui.sso

import com.rentavo.domain.exceptions.SsoApiException
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase
import unnamed.AuthCancelled
import unnamed.AuthFail
import unnamed.AuthSuccess
import unnamed.Log
import unnamed.CodeVerifierStore
import unnamed.SsoResult

/**
 * Completes SSO sign-in from the callback: exchanges the authorization `code`, together with the stored
 * PKCE code verifier, for an SSO token and then signs in with that token. The verifier is cleared as it
 * is read, so it is used at most once. A missing verifier aborts the sign-in without remote calls.
 */
internal class CompleteSsoSignInUseCase(
    private val exchangeSsoTokenUseCase: SsoUseCase,
    private val authUseCase: AuthUseCase,
    private val pkceVerifierStore: CodeVerifierStore,
) {
    suspend operator fun invoke(code: String): SsoResult {
        Log.info("SSO callback received: redeeming code")
        val verifier =
            synchronized(pkceVerifierStore) {
                // Read and clear under one lock so that two overlapping callbacks cannot both
                // obtain the same verifier.
                pkceVerifierStore.codeVerifier.also { pkceVerifierStore.codeVerifier = null }
            }
        if (verifier == null) {
            Log.warn("SSO sign-in aborted: no PKCE verifier stored")
            return SsoResult.Failure()
        }

        // Only an SsoApiException's message is passed on; any other failure yields a Failure with
        // no message.
        val ssoToken =
            exchangeSsoTokenUseCase.exchangeSsoCode(code, verifier)
                .getOrElse { throwable ->
                    return SsoResult.Failure((throwable as? SsoApiException)?.message)
                }

        return when (val result = authUseCase.loginWithSso(ssoToken)) {
            is AuthSuccess -> {
                Log.info("SSO sign-in success: isOnboarded=${result.isOnboarded}")
                SsoResult.Success(isOnboarded = result.isOnboarded)
            }

            is AuthFail -> {
                // The root cause is logged, but the returned Failure carries no message.
                Log.error(result.rootCause, "SSO sign-in failed")
                SsoResult.Failure()
            }

            AuthCancelled -> {
                Log.info("SSO sign-in cancelled")
                SsoResult.Cancelled
            }
        }
    }
}
