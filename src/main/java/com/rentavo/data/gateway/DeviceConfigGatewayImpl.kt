package com.rentavo.data.gateway

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.utils.RunRequest
import kotlin.jvm.internal.Ref
import unnamed.DeviceConfigSource
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.MetadataConfigFetchFailed
import unnamed.MetadataConfigFetchSuccess
import unnamed.Provider2
import unnamed.SupportApi

class DeviceConfigGatewayImpl internal constructor(
    private val configSource: SupportApi,
    private val localConfig: DeviceInfo,
    private val analyticsProvider: Provider2<AnalyticsImpl>,
    private val configRepository: RunRequest,
) : DeviceConfigSource {
    override suspend fun fetchDeviceRemoteConfig(): Result<DeviceRemoteConfig> {
        // The counter is incremented from the onAttempt callback once per attempt the runner
        // makes.
        val configRepositoryAttempts = Ref.IntRef()
        val result =
            configRepository(
                onAttempt = { configRepositoryAttempts.element++ },
            ) {
                configSource.getDeviceRemoteConfig()
            }

        // The analytics provider is resolved only after the request finishes, whatever the
        // outcome.
        val analytics = analyticsProvider.get()
        if (result.isSuccess) {
            // The count reported is retries, not attempts. For example, 3 attempts report 2, and
            // it is clamped to 0 if onAttempt never fired.
            analytics.trackEvent(
                event =
                    MetadataConfigFetchSuccess(
                        maxOf(configRepositoryAttempts.element - 1, 0),
                        offline = false,
                    ),
                attributes = null,
            )
        } else {
            // A failure without a message is reported as an empty string.
            analytics.trackEvent(
                event =
                    MetadataConfigFetchFailed(
                        result.exceptionOrNull()?.message ?: "",
                        offline = false,
                    ),
                attributes = null,
            )
        }

        return result
    }
}
