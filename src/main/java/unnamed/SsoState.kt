package unnamed

/**
 * The outcome of looking up single sign-on for an email address.
 */
sealed class SsoState {
    /** SSO is on for the address's business. */
    data class Enabled(val businessId: String) : SsoState()

    /** The business has no usable SSO; reason says why. */
    data class Unavailable(val reason: String) : SsoState()

    /** The lookup failed; message is the server's, when it sent one. */
    data class LookupError(val message: String?) : SsoState()
}
