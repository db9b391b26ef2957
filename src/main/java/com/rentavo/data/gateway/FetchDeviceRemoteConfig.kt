package com.rentavo.data.gateway

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import unnamed.DateFormats
import unnamed.DeviceRemoteConfig
import unnamed.FileLoggerConfig
import unnamed.ScreenRecordingConfig
import unnamed.SupportMenuLinkDto
import unnamed.SupportMenuMetadataDto
import unnamed.maxAvatarEngineTimeout
import unnamed.toLocaleCode

internal suspend fun DeviceConfigGatewayImpl.fetchRemoteConfigFromSource(): DeviceRemoteConfig {
    // The metadata upload returns the config; without a preferred language, "N/A" is reported.
    val response = configSource.uploadDeviceMetadata(
        appId = localConfig.bundleId(),
        deviceId = localConfig.deviceModel,
        deviceOSVersion = localConfig.osVersion,
        appVersion = "2.24.2",
        deviceVendor = localConfig.deviceVendor,
        deviceCountryCode = localConfig.getDeviceRegion().toLocaleCode(),
        deviceLanguageCode = localConfig.getPreferredLanguages()?.let { it.languageCode.toLocaleCode() } ?: "N/A",
        deviceTimeZone = DateFormats.getCurrentTimeZone().id,
        displayWidth = localConfig.displayWidth,
        displayHeight = localConfig.displayHeight,
    )

    val config = response.dataConfig
    // Supplies the fallbacks for nested blocks and values missing from the response.
    val defaultConfig = DeviceRemoteConfig()

    // Missing flags default to false, except enableNoTrialPaywall, which defaults to true; a
    // missing minSupportedAppVersion becomes an empty string.
    return DeviceRemoteConfig(
        enableNoTrialPaywall = config.enableNoTrialPaywall ?: true,
        minSupportedAppVersion = config.minSupportedAppVersion.orEmpty(),
        sessionReplayConfig = config.sessionReplayConfig?.let {
            // Replay fields are copied as sent; only a missing block falls back to the default.
            ScreenRecordingConfig(
                isEnabled = it.isEnabled,
                recordAll = it.recordAll,
                recordOnboarding = it.recordOnboarding,
                recordDailyChat = it.recordDailyChat,
                recordPracticeZoneChat = it.recordPracticeZoneChat,
            )
        } ?: defaultConfig.sessionReplayConfig,
        fileLoggerConfig = config.fileLoggerConfig?.let {
            // The server sends hours, so 24 becomes a 24-hour buffer time.
            FileLoggerConfig(
                maxBufferTime = it.maxBufferTimeHours.hours,
                isEnabled = it.isEnabled,
            )
        } ?: defaultConfig.fileLoggerConfig,
        enableEventsProcessing = config.enableEventsProcessing ?: false,
        enableAuthStateObserving = config.enableAuthStateObserving ?: false,
        ssoLoginEnabled = config.ssoLoginEnabled ?: false,
        enableExistingUserLoginFlow = config.enableExistingUserLoginFlow ?: false,
        appEngagementHeartbeatIntervalSeconds = config.appEngagementHeartbeatIntervalSeconds
            ?.seconds ?: defaultConfig.appEngagementHeartbeatIntervalSeconds,
        // Only links with both a title and a URL are kept; menus left without links are dropped.
        supportMenuMetadata = config.supportMenuMetadata?.mapValues { entry ->
            val links = entry.value?.links.orEmpty()
                .filter { !it.title.isNullOrBlank() && !it.url.isNullOrBlank() }
                .map { supportLink ->
                    SupportMenuLinkDto(
                        title = supportLink.title,
                        url = supportLink.url,
                    )
                }
            SupportMenuMetadataDto(links = links)
        }?.filter { it.value.links.isNotEmpty() }?.takeIf {
            it.isNotEmpty()
        } ?: defaultConfig.supportMenuMetadata,
        isMlAvatarEnabled = config.isMlAvatarEnabled ?: defaultConfig.isMlAvatarEnabled,
        avatarEngineTimeout = config.avatarEngineConfigs?.timeoutMillis?.milliseconds?.coerceIn(
            Duration.ZERO,
            maxAvatarEngineTimeout,
        ) ?: defaultConfig.avatarEngineTimeout,
    )
}
