/*
 * Serializable wrapper holding one required DeviceConfigurationDto under dataConfig.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DeviceConfigurationResponse(
    val dataConfig: DeviceConfigurationDto,
)
