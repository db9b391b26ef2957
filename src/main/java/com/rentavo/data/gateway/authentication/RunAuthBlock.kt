/*
 * Runs an authentication call on the io dispatcher from ChatConfig so callers only ever see
 * AuthenticationException subtypes. Firebase auth errors are matched by error code or by exact
 * message text, network and other Firebase errors become NetworkException, and any other exception
 * becomes the generic subtype unless the coroutine was cancelled.
 */
package com.rentavo.data.gateway.authentication

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthException
import com.rentavo.domain.exceptions.AuthenticationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.ChatConfig
import unnamed.LogHolder

/**
 * Runs [block] and maps Firebase failures to [AuthenticationException] subtypes.
 */
suspend fun <T> runAuthBlock(dispatcher: ChatConfig, block: suspend () -> T): T = withContext(dispatcher.io) {
    // Catch order matters: FirebaseAuthException and FirebaseNetworkException both extend
    // FirebaseException, so catching that base type first would turn every auth error into
    // NetworkException.
    try {
        block()
    } catch (exc: FirebaseAuthException) {
        LogHolder.error(exc, "Authentication operation failed")

        val code = exc.errorCode
        // A null message becomes empty text, so none of the message comparisons below match and
        // the mapped exception carries an empty message.
        val message = exc.message ?: ""

        // The error code is checked first, and the case-insensitive message comparison is the
        // fallback, so an exception with some other code but the same text still maps to the
        // specific subtype.
        when {
            code == "ERROR_EMAIL_ALREADY_IN_USE" || message.equals("The email address is already in use by another account.", ignoreCase = true) -> {
                throw AuthenticationException.EmailAlreadyInUseException(message, exc)
            }
            code == "ERROR_INVALID_PASSWORD" || message.equals("The given password is invalid. [ Password should be at least 6 characters ]", ignoreCase = true) -> {
                throw AuthenticationException.InvalidPasswordException(message, exc)
            }
            code == "ERROR_WRONG_PASSWORD" || message.equals("The password is invalid or the user does not have a password.", ignoreCase = true) -> {
                throw AuthenticationException.WrongPasswordException(message, exc)
            }
            code == "ERROR_USER_NOT_FOUND" || message.equals("There is no user record corresponding to this identifier. The user may have been deleted.", ignoreCase = true) -> {
                throw AuthenticationException.UserNotFoundException(message, exc)
            }
            else -> {
                throw AuthenticationException.FirebaseAuthenticationException(message, exc)
            }
        }
    } catch (networkException: FirebaseNetworkException) {
        LogHolder.error(networkException, "Authentication network failure")
        throw AuthenticationException.NetworkException(networkException.message, networkException)
    } catch (firebaseException: FirebaseException) {
        LogHolder.error(firebaseException, "Authentication network/backend failure")
        // Firebase errors that are neither auth nor network errors are also reported as
        // NetworkException.
        throw AuthenticationException.NetworkException(firebaseException.message, firebaseException)
    } catch (e: Exception) {
        if (!currentCoroutineContext().isActive) {
            LogHolder.error(e, "Authentication operation was cancelled")
        }
        // When the coroutine is cancelled, this throws the job's cancellation exception instead of
        // wrapping the error, so cancellation still propagates.
        currentCoroutineContext().ensureActive()
        LogHolder.error(e, "Authentication operation failed")
        throw AuthenticationException.FirebaseAuthenticationException(
            e.message,
            cause = e,
        )
    }
}
