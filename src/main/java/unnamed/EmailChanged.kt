/*
 * An email-change event carrying the new address, typed as an SsoEmailIntent.
 */
package unnamed

data class EmailChanged(val email: String) : SsoEmailIntent
