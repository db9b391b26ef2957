package com.rentavo.domain.usecase

import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.reflect.typeOf
import unnamed.AppUtil
import unnamed.CacheMode
import unnamed.CachePolicy
import unnamed.DeviceRemoteConfig
import unnamed.RemoteConfigRepository

/**
 * Cache key is the type name string from typeOf, so any other caller of getOrFetch using the same
 * string shares this entry.
 */
class GetDeviceConfigUseCase(
    private val settings: ConcurrentCacheImpl,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val logger: AppUtil,
) {
    // Cached under the config's type name; a forced refresh bypasses the cached value
    suspend fun invoke(forceRefresh: Boolean): Result<DeviceRemoteConfig> =
        settings.getOrFetch(
            typeOf<DeviceRemoteConfig>().toString(),
            CachePolicy(forceRefresh),
            CacheMode.DEFAULT,
            null,
        ) { remoteConfigRepository.loadDeviceConfig() }

    /**
     * Never throws on fetch failure: the error is logged and a default-constructed config is
     * returned.
     */
    suspend fun getOrDefault(forceRefresh: Boolean): DeviceRemoteConfig = this.invoke(forceRefresh)
        .onFailure { logger.logError("Failed getting device config, using default", it) }
        .getOrNull() ?: DeviceRemoteConfig()
}
