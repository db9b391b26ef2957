package unnamed

import kotlinx.serialization.Serializable

/** Avatar engine settings of the device configuration. */
@Serializable
class AvatarEngineConfigsDto(
    val timeoutMillis: Long? = null,
)
