package unnamed

import kotlinx.serialization.Serializable

/** Body of the reset-password call. */
@Serializable
data class ResetPasswordRequest(val email: String)
