/*
 * Turns gateway authentication calls into AuthResult values for the UI. Each login or sign-up
 * method calls AuthGateway and folds the returned Result: success wraps the account in
 * AuthSuccess, and failure goes through mapError. mapError reports every failure to analytics,
 * then picks a localized message for the field that failed.
 */
package com.rentavo.presentation.ui.screens.authorization.signup

import android.content.res.Resources
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.toSignInError
import com.rentavo.app.R
import unnamed.AuthCancelled
import unnamed.AuthFail
import unnamed.AuthResult
import unnamed.AuthSuccess
import com.rentavo.domain.exceptions.AuthenticationException
import unnamed.AuthGateway
import unnamed.Logger
import com.rentavo.utils.toUserMessage

/** UseCase for authentication. */
class AuthUseCase(
    private val gateway: AuthGateway,
    private val resources: Resources,
    private val analytics: AnalyticsImpl
) {
    suspend fun login(email: String, password: String): AuthResult {
        val finalEmail = email.trim()
        val finalPassword = password.trim()

        return gateway.login(finalEmail, finalPassword).fold(
            onSuccess = { account -> AuthSuccess(account) },
            onFailure = { mapError(it) }
        )
    }

    /**
     * This Google-token overload passes the token to loginWithGoogle unchanged, without trimming.
     */
    suspend fun login(token: String): AuthResult {
        return gateway.loginWithGoogle(token).fold(
            onSuccess = { account -> AuthSuccess(account) },
            onFailure = { mapError(it) }
        )
    }

    suspend fun loginWithSso(token: String): AuthResult {
        return gateway.loginWithSso(token).fold(
            onSuccess = { account -> AuthSuccess(account) },
            onFailure = { mapError(it) }
        )
    }

    /**
     * Branches are checked from top to bottom, so the specific AuthenticationException subclasses
     * must stay above the generic AuthenticationException branch, and the cancelled ApiException
     * above the general one, or they would be shadowed.
     */
    fun mapError(e: Throwable): AuthResult {
        return when (e) {
            is AuthenticationException.InvalidPasswordException -> {
                reportError(e)
                // Field-specific text goes into passwordError or emailError so the form can mark
                // that input; the later branches use generalError instead.
                AuthFail(
                    rootCause = e,
                    passwordError = resources.getString(R.string.sign_up_invalid_password_msg)
                )
            }

            is com.rentavo.domain.exceptions.AuthenticationException.WrongPasswordException -> {
                reportError(e)
                AuthFail(
                    rootCause = e,
                    passwordError = resources.getString(R.string.login_invalid_password_msg)
                )
            }

            is com.rentavo.domain.exceptions.AuthenticationException.UserNotFoundException -> {
                reportError(e)
                AuthFail(
                    rootCause = e,
                    emailError = resources.getString(R.string.login_invalid_email_msg)
                )
            }

            // Google Sign-In user cancelled (Error Code 12501)
            is ApiException if e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                // Cancellation is still reported, but it yields AuthCancelled with no message
                // rather than AuthFail.
                reportError(e)
                Logger.logger.debug("Google sign-in cancelled by user")
                AuthCancelled
            }

            is ApiException -> {
                // Handle other Google Sign-In specific errors
                reportError(e)
                AuthFail(
                    rootCause = e,
                    generalError = e.toUserMessage(resources)
                )
            }

            is com.rentavo.domain.exceptions.AuthenticationException -> {
                reportError(e)
                AuthFail(
                    rootCause = e,
                    generalError = e.toUserMessage(resources)
                )
            }

            else -> {
                reportError(e)
                // Throwables of any other type carry only the root cause and no user-facing text.
                AuthFail(
                    rootCause = e
                )
            }
        }
    }

    suspend fun signUp(email: String, password: String): AuthResult {
        // On EmailAlreadyInUseException the original arguments go to login, which trims them
        // itself, so an existing account is signed in instead of failing; other errors go through
        // mapError.
        return gateway.signUp(email.trim(), password.trim()).fold(
            onSuccess = { account -> AuthSuccess(account) },
            onFailure = { ex ->
                when (ex) {
                    // If email is already in use, attempt a login
                    is com.rentavo.domain.exceptions.AuthenticationException.EmailAlreadyInUseException ->
                        login(email, password)

                    else -> mapError(ex)
                }
            }
        )
    }

    fun reportError(e: Throwable) {
        val socialType = AnalyticsEvent.SignInError.SocialType.firebase_signin
        // The throwable is converted with toSignInError and tracked with null as the second
        // argument.
        analytics.trackEvent(e.toSignInError(), null)
    }
}
