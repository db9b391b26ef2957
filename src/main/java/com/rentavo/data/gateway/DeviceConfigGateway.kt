/*
 * Fetches the device-wide remote config through the injected RunRequest and reports the outcome to
 * analytics. The analytics instance is resolved from its Provider only after the request ends, and
 * the Result is returned unchanged.
 */
package com.rentavo.data.gateway

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.utils.RunRequest
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import unnamed.DeviceConfigSource
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.MetadataConfigFetchFailed
import unnamed.MetadataConfigFetchSuccess
import unnamed.SupportApi

class DeviceConfigGateway internal constructor(
    internal val configSource: SupportApi,
    internal val localConfig: DeviceInfo,
    private val analyticsProvider: Provider<AnalyticsImpl>,
    private val configRepository: RunRequest,
) : DeviceConfigSource {
    override suspend fun fetchDeviceRemoteConfig(): Result<DeviceRemoteConfig> {
        // IntRef gives the onRetry lambda a counter it can change. It starts at 0.
        val configRepositoryAttempts = Ref.IntRef()
        val result =
            configRepository(
                onRetry = { _, _ -> configRepositoryAttempts.element++ },
            ) {
                fetchRemoteConfigFromSource()
            }

        val analytics = analyticsProvider.get()
        if (result.isSuccess) {
            // The reported count is onRetry calls minus one, floored at 0: three calls report 2,
            // while zero or one report 0.
            analytics.trackEvent(
                event =
                    MetadataConfigFetchSuccess(
                        maxOf(configRepositoryAttempts.element - 1, 0),
                        isUserSpecificMetadata = false,
                    ),
                properties = null,
            )
        } else {
            // If the exception has no message, or there is no exception, the event carries an
            // empty string.
            analytics.trackEvent(
                event =
                    MetadataConfigFetchFailed(
                        result.exceptionOrNull()?.message ?: "",
                        isUserSpecificMetadata = false,
                    ),
                properties = null,
            )
        }

        return result
    }
}
