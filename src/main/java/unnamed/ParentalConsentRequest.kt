/*
 * Serializable request carrying a parent's name, email and consent flag.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ParentalConsentRequest(
    val parentName: String,
    val parentEmail: String,
    val hasConsent: Boolean,
)
