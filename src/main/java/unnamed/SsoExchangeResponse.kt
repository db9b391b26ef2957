/*
 * Serializable value holding a single customToken string, compared by value as a data class.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class SsoExchangeResponse(val customToken: String)
