/*
 * Serializable body for a support message, bundling contact emails, device info, the user's
 * message and subject, and a log file path.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SupportMessageRequestDto(
    val supportEmail: String,
    val deviceInfo: DeviceInfoDto,
    val loginEmail: String,
    val message: String,
    val subject: String,
    val name: String,
    val userId: String,
    val fileLogsPath: String
)
