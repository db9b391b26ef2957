/*
 * Serializable login body of user, device, clock and OS strings; @Required makes appVersion
 * mandatory in decoded input despite its default.
 */
package unnamed

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val userId: String,
    val deviceId: String,
    val localDateTime: String,
    val timeZone: String,
    val email: String?,
    val deviceOs: String,
    val deviceOsVersion: String,
    @Required val appVersion: String = "2.24.2"
)
