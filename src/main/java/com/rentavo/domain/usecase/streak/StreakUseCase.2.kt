package com.rentavo.domain.usecase.streak

import com.rentavo.data.gateway.StreakGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.reflect.typeOf
import unnamed.StreakInfo
import unnamed.UserConfiguration

class StreakUseCase(
    val manager: AppDataStore,
    private val gateway: StreakGatewayImpl,
    private val fetcher: ConcurrentCacheImpl,
) {
    /**
     * All three calls share this cache key, so a repair or goal response replaces the cached
     * streak info. Persist is a no-op.
     */
    suspend operator fun invoke(force: Boolean): Result<StreakInfo> =
        fetcher.getOrFetch(
            key = typeOf<StreakInfo>().toString(),
            shouldFetchFresh = { force },
            persist = {},
            fallback = null,
            fetch = { gateway.fetchStreakInfo() },
        )

    /**
     * Falls back to the default cost when remote config or its cost is absent.
     */
    suspend fun getStreakRepairCost(): Int = manager.getUserRemoteConfigInfo()?.streakRepairCost ?: UserConfiguration.Default.streakRepairCost

    suspend fun putDismissRepairStreakDialog() = gateway.putDismissRepairStreakDialog()

    suspend fun getCurrentSteak(): Int {
        // Reads 0 when no streak is stored.
        return manager.getCurrentStreak() ?: 0
    }

    suspend fun putRepairStreak(force: Boolean): Result<StreakInfo> =
        fetcher.getOrFetch(
            key = typeOf<StreakInfo>().toString(),
            shouldFetchFresh = { force },
            persist = {},
            fallback = null,
            fetch = { gateway.putRepairStreak() },
        )

    suspend fun setStreakGoal(
        goalType: Int,
        force: Boolean,
    ): Result<StreakInfo> =
        fetcher.getOrFetch(
            key = typeOf<StreakInfo>().toString(),
            shouldFetchFresh = { force },
            persist = {},
            fallback = null,
            fetch = { gateway.setStreakGoal(goalType) },
        )
}
