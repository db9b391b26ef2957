package unnamed

import kotlinx.serialization.Serializable

/** The error body of a failed SSO call: {"error": {"message": "..."}}. */
@Serializable
data class SsoErrorResponse(val error: Error? = null) {
    @Serializable
    data class Error(val message: String? = null)
}
