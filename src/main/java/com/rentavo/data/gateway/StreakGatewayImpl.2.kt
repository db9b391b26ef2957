package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import unnamed.LearningApi

class StreakGatewayImpl(
    private val client: LearningApi,
    private val requestExecutor: UserRequestRunner,
    private val manager: AppDataStore,
) {
    /**
     * A successful Result may still carry null, so callers must handle that apart from failure.
     */
    suspend fun fetchStreakInfo(): Result<StreakInfo?> {
        return requestExecutor.callWithDefaults(requestName = { "fetchStreakInfo" }) { client.fetchStreakInfo() }
    }

    suspend fun putDismissRepairStreakDialog(): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "putDismissRepairStreakDialog" }) { client.putDismissRepairStreakDialog() }
    }

    suspend fun putRepairStreak(): Result<Boolean> {
        return requestExecutor.callWithDefaults(requestName = { "putRepairStreak" }) { client.putRepairStreak() }
    }

    suspend fun setStreakGoal(targetDays: Int): Result<Unit> {
        // Logged as "setStreakGoal" though the client call is putStreakGoal; targetDays is passed
        // on unchecked.
        return requestExecutor.callWithDefaults(requestName = { "setStreakGoal" }) { client.putStreakGoal(targetDays) }
    }
}
