/*
 * Login result decoded by kotlinx.serialization; only userConfig must be present in the input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val isSuccess: Boolean? = null,
    val userConfig: UserConfigurationDto,
    val isFirstLoginEver: Boolean? = null
)
