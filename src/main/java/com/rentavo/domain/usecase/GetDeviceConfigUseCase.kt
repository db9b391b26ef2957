/*
 * Fetches the device remote config through the shared concurrent cache, stored under the type name
 * of DeviceRemoteConfig. getOrDefault wraps invoke, logs any failure, and falls back to a
 * default-constructed config.
 */
package com.rentavo.domain.usecase

import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.reflect.typeOf
import unnamed.LoggerImpl
import unnamed.CacheMode
import unnamed.CachePolicy
import unnamed.DeviceRemoteConfig
import unnamed.DeviceConfigSource

class GetDeviceConfigUseCase(
    private val settings: ConcurrentCacheImpl,
    private val remoteConfigRepository: DeviceConfigSource,
    private val logger: LoggerImpl,
) {
    // Cached under the config's type name; a forced refresh bypasses the cached value
    suspend operator fun invoke(forceRefresh: Boolean): Result<DeviceRemoteConfig> =
        settings.getOrFetch(
            typeOf<DeviceRemoteConfig>().toString(),
            CachePolicy(forceRefresh),
            CacheMode.DEFAULT,
            null,
        ) { remoteConfigRepository.fetchDeviceRemoteConfig() }

    /**
     * A failed Result becomes null through getOrNull, so the elvis returns DeviceRemoteConfig()
     * built from its default arguments.
     */
    suspend fun getOrDefault(forceRefresh: Boolean): DeviceRemoteConfig = this.invoke(forceRefresh)
        .onFailure { logger.logError("Failed getting device config, using default", it) }
        .getOrNull() ?: DeviceRemoteConfig()
}
