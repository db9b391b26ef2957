package com.rentavo.domain.usecase.settings

import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.reflect.typeOf
import unnamed.ConstrainBlockDefaults
import unnamed.InterestsData

class GetSettingsInfoUseCase(
    private val settingsGateway: UserSettingsInfoGatewayImpl,
    private val fetcher: ConcurrentCacheImpl
) {
  /**
   * The result may hold null. forceRefresh goes to the cache as cacheFlag, with the thirty-minute
   * timeout.
   */
  suspend operator fun invoke(forceRefresh: Boolean): Result<InterestsData?> {
    return fetcher.getOrFetchOptional<InterestsData>(
      cacheFlag = forceRefresh,
      ConstrainBlockDefaults.thirtyMinutesTimeout,
    ) {
      settingsGateway.fetchUserSettingsInfo()
    }
  }

  /** The settings the cache holds, or null when it holds none; nothing is fetched. */
  suspend fun cachedSettings(): InterestsData? = fetcher.snapshotCache(typeOf<InterestsData>().toString())

  /** Drops the cached settings (the key invoke caches them under), so the next call fetches. */
  suspend fun clearCache() {
    fetcher.clearByKey(typeOf<InterestsData>().toString())
  }
}
