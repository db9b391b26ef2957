package unnamed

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
)
