/*
 * Serializable request body that pairs an authorization code with its code verifier.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SsoExchangeRequest(
    val code: String,
    val codeVerifier: String
)
