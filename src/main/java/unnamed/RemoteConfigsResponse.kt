package unnamed

import kotlinx.serialization.Serializable

/**
 * The remote configs of a user: the backend's user id and the config, sent as login's
 * `userConfig` is. A missing config decodes as all fields unsent, so the defaults apply.
 */
@Serializable
data class RemoteConfigsResponse(
    val userId: String? = null,
    val userConfig: UserConfigurationDto = UserConfigurationDto(),
)
