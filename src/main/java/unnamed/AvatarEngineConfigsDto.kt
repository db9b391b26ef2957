package unnamed

import kotlinx.serialization.Serializable

/** Avatar engine settings of the device configuration. */
@Serializable
class AvatarEngineConfigsDto
