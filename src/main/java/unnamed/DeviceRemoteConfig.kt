package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The device's remote configuration, as the device config gateway hands it on. A field the
 * server leaves out keeps the default given here.
 */
data class DeviceRemoteConfig(
    val enableNoTrialPaywall: Boolean = true,
    val screenRecordingConfig: ScreenRecordingConfig = ScreenRecordingConfig(),
    val fileLoggerConfig: FileLoggerConfig = FileLoggerConfig(),
    val enableEventsProcessing: Boolean = false,
    val enableAuthStateObserving: Boolean = false,
    val ssoLoginEnabled: Boolean = false,
    val enableExistingUserLoginFlow: Boolean = false,
    val isMlAvatarEnabled: Boolean = false,
    val minSupportedAppVersion: String = "",
    val heartbeatInterval: Duration = 60.seconds,
    val supportMenuMetadata: Map<String, SupportMenuMetadataDto> = emptyMap(),
    val avatarEngineTimeout: Duration = maxAvatarEngineTimeout,
)

/** The longest wait for the avatar engine that a server setting may ask for. */
val maxAvatarEngineTimeout: Duration = 30.seconds
