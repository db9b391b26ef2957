/*
 * Serializable device description whose properties map to snake_case JSON keys; osVersion is
 * written and read under the api_level key, not a key matching its own name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class DeviceInfoDto(
    @SerialName("app_version") val appVersion: String,
    @SerialName("api_level") val osVersion: String,
    @SerialName("os_name") val osName: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("ram_free") val ramFree: String,
    @SerialName("disk_free") val diskFree: String,
    @SerialName("device_model") val deviceModel: String,
) {
    /**
     * Secondary constructor supplies appVersion as a fixed string, so callers pass only the other
     * six values in the same order.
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
