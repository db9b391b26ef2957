package unnamed

import kotlinx.serialization.Serializable

/**
 * errorMessage and errorTitle have no defaults, so decoding fails if either is missing.
 */
@Serializable
data class RolePlayVerificationResponse(
    val isValid: Boolean,
    val errorMessage: String,
    val errorTitle: String
) {
    companion object {
    }
}
