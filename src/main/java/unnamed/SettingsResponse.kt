/*
 * Serializable settings payload where recording is required and sdkConfig may be absent,
 * defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SettingsResponse(
    val recording: Recording,
    val sdkConfig: SdkConfigWrapper? = null,
) {
    companion object
}
