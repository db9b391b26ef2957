/*
 * Serializable record of an earlier sign-in: email and method are required, and displayName and
 * photoUrl default to null.
 */
package unnamed

import com.rentavo.domain.entities.LastLoginMethod
import kotlinx.serialization.Serializable

@Serializable
data class LastLoginHint(
    val email: String,
    val displayName: String? = null,
    val photoUrl: String? = null,
    val method: LastLoginMethod,
)
