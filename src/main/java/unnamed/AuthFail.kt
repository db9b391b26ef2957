/*
 * Failed authentication result holding the causing throwable and optional per-field error
 * messages.
 */
package unnamed

data class AuthFail(
    val rootCause: Throwable,
    val passwordError: String? = null,
    val emailError: String? = null,
    val generalError: String? = null
) : AuthResult
