/*
 * Decodes a JSON verification result from snake_case keys; no property has a default, so decoding
 * needs all three keys present.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RolePlayVerificationResponse(
    @SerialName("is_valid") val isValid: Boolean,
    @SerialName("error_message") val errorMessage: String,
    @SerialName("error_title") val errorTitle: String
) {
    companion object {
    }
}
