/*
 * Auth event carrying a Google ID token; toString routes the token through redact.
 */
package unnamed

data class GoogleTokenReceived(val idToken: String) : AuthEvent {
    override fun toString(): String = "GoogleTokenReceived(idToken=${redact(15, idToken)})"
}
