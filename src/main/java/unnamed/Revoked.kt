/*
 * An SsoSessionCheck implementation that carries only a validated token string.
 */
package unnamed

data class Revoked(
    val validatedToken: String,
): SsoSessionCheck
