package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class DeviceInfoDto(
    val appVersion: String,
    val osVersion: String,
    val osName: String,
    val deviceId: String,
    val ramFree: String,
    val diskFree: String,
    val deviceModel: String,
) {
    /**
     * Fills appVersion with a fixed string; to send another value, use the primary constructor.
     */
    constructor(
        osVersion: String,
        osName: String,
        deviceId: String,
        ramFree: String,
        diskFree: String,
        deviceModel: String,
    ) : this("2.24.2", osVersion, osName, deviceId, ramFree, diskFree, deviceModel)
}
