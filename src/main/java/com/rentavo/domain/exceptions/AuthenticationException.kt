/*
 * Groups authentication failures into one sealed hierarchy under IOException, so a when over
 * AuthenticationException can cover every subtype without an else branch, and callers that already
 * catch IOException also catch these. Each subtype only forwards its message and cause unchanged
 * to the base.
 */
package com.rentavo.domain.exceptions

import java.io.IOException

sealed class AuthenticationException(message: String?, cause: Throwable?) : IOException(message, cause) {
    class UserNotFoundException(message: String?, cause: Throwable?) : AuthenticationException(message, cause)

    class WrongPasswordException(message: String?, cause: Throwable?) : AuthenticationException(message, cause)

    class NetworkException(message: String?, cause: Throwable?) : AuthenticationException(message, cause)

    class InvalidPasswordException(message: String?, cause: Throwable?) : AuthenticationException(message, cause)

    class EmailAlreadyInUseException(message: String?, cause: Throwable?) : AuthenticationException(message, cause)

    class TokenNotFoundException(message: String?, cause: Throwable?) : AuthenticationException(message, cause)

    class FirebaseAuthenticationException(message: String?, cause: Throwable?) : AuthenticationException(message, cause)
}
