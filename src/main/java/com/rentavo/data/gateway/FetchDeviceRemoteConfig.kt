/*
 * Uploads the device's hardware, OS and app details to configSource and turns the data config in
 * the response into a DeviceRemoteConfig. Each field the server omits falls back either to a fixed
 * literal or to the matching value of a default-constructed DeviceRemoteConfig, so a partial
 * response still yields a complete config.
 */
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

internal suspend fun DeviceConfigGateway.fetchRemoteConfigFromSource(): DeviceRemoteConfig {
    // The metadata upload returns the config; memory that can't be read is reported as "N/A".
    val response = configSource.uploadDeviceMetadata(
        deviceId = localConfig.deviceId(),
        deviceOs = localConfig.osName(),
        osVersion = localConfig.osVersion,
        appVersion = localConfig.appVersion,
        deviceModel = localConfig.deviceModel,
        ramSize = localConfig.ramSize()?.inWholeBytes?.toString() ?: "N/A",
        ramFree = localConfig.ramFree()?.inWholeBytes?.toString() ?: "N/A",
        timezone = DateFormats.getCurrentTimeZone().id,
        soc = localConfig.soc,
        sku = localConfig.sku,
    )

    val config = response.dataConfig
    // Built only to supply fallbacks for fields that have no literal default.
    val defaultConfig = DeviceRemoteConfig()

    return DeviceRemoteConfig(
        enableNoTrialPaywall = config.enableNoTrialPaywall ?: true,
        minSupportedAppVersion = config.minSupportedAppVersion.orEmpty(),
        screenRecordingConfig = config.sessionReplayConfig?.let {
            // The replay flags are passed by position, so their order must match the
            // ScreenRecordingConfig constructor's parameters.
            ScreenRecordingConfig(
                it.isEnabled,
                it.recordAll,
                it.recordOnboarding,
                it.recordDailyChat,
                it.recordPracticeZoneChat,
            )
        } ?: defaultConfig.screenRecordingConfig,
        fileLoggerConfig = config.fileLoggerConfig?.let {
            FileLoggerConfig(
                maxBufferTime = it.logsWindowHours.hours,
                isEnabled = it.enabled,
            )
        } ?: defaultConfig.fileLoggerConfig,
        enableEventsProcessing = config.enableEventsProcessing ?: false,
        enableAuthStateObserving = config.enableAuthStateObserving ?: false,
        ssoLoginEnabled = config.ssoLoginEnabled ?: false,
        enableExistingUserLoginFlow = config.enableExistingUserLoginFlow ?: false,
        heartbeatInterval = config.appEngagementHeartbeatIntervalSeconds
            ?.seconds ?: defaultConfig.heartbeatInterval,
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
        }?.filter { !it.value.links.isNullOrEmpty() }?.takeIf {
            it.isNotEmpty()
        } ?: defaultConfig.supportMenuMetadata,
        isMlAvatarEnabled = config.isMlAvatarEnabled ?: defaultConfig.isMlAvatarEnabled,
        avatarEngineTimeout = config.avatarEngineConfigs?.timeoutMillis?.milliseconds?.coerceIn(
            Duration.ZERO,
            maxAvatarEngineTimeout,
        ) ?: defaultConfig.avatarEngineTimeout,
    )
}
