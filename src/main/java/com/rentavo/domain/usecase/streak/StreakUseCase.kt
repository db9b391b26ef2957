/*
 * Serves the user's streak info through the shared cache. Repairing the streak and setting a goal
 * use the same cache call with cacheFlag true, the value invoke passes on a forced refresh, so
 * each returns the gateway's answer as StreakInfo. The repair cost and the dialog dismissal go
 * straight to the gateway.
 */
package com.rentavo.domain.usecase.streak

import com.rentavo.data.gateway.StreakGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.domain.ConcurrentCacheImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.ConstrainBlockDefaults
import unnamed.StreakInfo

class StreakUseCase(
  val manager: AppDataStore,
  private val gateway: StreakGatewayImpl,
  private val fetcher: ConcurrentCacheImpl,
) {

  suspend operator fun invoke(forceRefresh: Boolean): Result<StreakInfo?> {
    return fetcher.getOrFetchOptional<StreakInfo>(
      cacheFlag = forceRefresh,
      ConstrainBlockDefaults.thirtyMinutesTimeout,
    ) {
      gateway.fetchStreakInfo()
    }
  }

  /**
   * Passes false, so it takes the unforced path. A failed fetch and an absent streak both come
   * back as null.
   */
  suspend fun getCurrentSteak(): StreakInfo? = invoke(false).getOrNull()

  suspend fun getStreakRepairCost(): Int = gateway.getStreakRepairCost()

  /**
   * A missing user config counts as streak disabled; only the visible variant enables it.
   */
  fun observeIsStreakEnabled(): Flow<Boolean> =
    manager.observeUserRemoteConfigInfo().map { it?.streakConfiguration == StreakConfigurationVariant.VISIBLE }

  suspend fun putRepairStreak(forceRefresh: Boolean): Result<StreakInfo?> {
    // The repair request runs as the fetch block, so its response is what the cache call returns.
    return fetcher.getOrFetchOptional<StreakInfo>(
      cacheFlag = true,
      ConstrainBlockDefaults.thirtyMinutesTimeout,
    ) {
      gateway.putRepairStreak()
    }
  }

  suspend fun putDismissRepairStreakDialog(): Result<Unit> =
    gateway.putDismissRepairStreakDialog()

  suspend fun setStreakGoal(goal: Int, forceRefresh: Boolean): Result<StreakInfo?> {
    return fetcher.getOrFetchOptional<StreakInfo>(
      cacheFlag = true,
      ConstrainBlockDefaults.thirtyMinutesTimeout,
    ) {
      gateway.setStreakGoal(goal)
    }
  }
}
