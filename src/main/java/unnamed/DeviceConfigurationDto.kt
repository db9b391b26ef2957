/*
 * Serializable device configuration in which every field is nullable and defaults to null, so a
 * payload missing any key still decodes, with null standing for an absent or null value. Support
 * menu metadata maps keys to entries that may themselves be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class   DeviceConfigurationDto(
    val enableNoTrialPaywall: Boolean? = null,
    val minSupportedAppVersion: String? = null,
    val sessionReplayConfig: SessionReplayConfigs? = null,
    val fileLoggerConfig: FileLoggerConfigDto? = null,
    val enableEventsProcessing: Boolean? = null,
    val enableAuthStateObserving: Boolean? = null,
    val ssoLoginEnabled: Boolean? = null,
    val enableExistingUserLoginFlow: Boolean? = null,
    val appEngagementHeartbeatIntervalSeconds: Int? = null,
    val supportMenuMetadata: Map<String, SupportMenuMetadataDto?>? = null,
    val isMlAvatarEnabled: Boolean? = null,
    val avatarEngineConfigs: AvatarEngineConfigsDto? = null,
)
