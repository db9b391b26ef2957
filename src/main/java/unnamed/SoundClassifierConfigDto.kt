package unnamed

import kotlinx.serialization.Serializable

/** Sound classifier settings of the user configuration. */
@Serializable
class SoundClassifierConfigDto
