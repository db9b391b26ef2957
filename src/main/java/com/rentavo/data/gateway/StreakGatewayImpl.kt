package com.rentavo.data.gateway

import unnamed.LearningApi
import unnamed.StreakGoalBody
import unnamed.StreakInfo
import unnamed.currentDateTime
import unnamed.mapStreakInfo
import com.rentavo.data.manager.AppDataStore

class StreakGatewayImpl(
    private val client: LearningApi,
    private val manager: AppDataStore,
) {
    /**
     * Each request sends the time zone read at call time.
     */
    suspend fun fetchStreakInfo(): Result<StreakInfo> =
        withLogin { login ->
            val currentDateTime = currentDateTime()
            mapStreakInfo(
                client.getStreaks(
                    token = login.xToken,
                    userId = login.userId,
                    timeZone = currentDateTime.timeZone,
                ),
            ).also {
                // The stored streak changes only after the request and mapping succeed.
                manager.setCurrentStreak(it.currentStreak)
            }
        }

    suspend fun putDismissRepairStreakDialog(): Result<Unit> =
        withLogin { login ->
            val currentDateTime = currentDateTime()
            client.dismissStreakRepair(
                token = login.xToken,
                userId = login.userId,
                timeZone = currentDateTime.timeZone,
            )
        }

    /**
     * Repairing returns the new streak info, and its current streak is stored just as when
     * fetching.
     */
    suspend fun putRepairStreak() =
        withLogin { login ->
            val currentDateTime = currentDateTime()
            mapStreakInfo(
                client.repairStreak(
                    token = login.xToken,
                    userId = login.userId,
                    timeZone = currentDateTime.timeZone,
                ),
            ).also {
                manager.setCurrentStreak(it.currentStreak)
            }
        }

    suspend fun setStreakGoal(newGoal: Int) =
        withLogin { login ->
            val currentDateTime = currentDateTime()
            // Unlike fetching and repairing, this does not write the returned streak to the data
            // store.
            mapStreakInfo(
                client.setStreakGoal(
                    token = login.xToken,
                    userId = login.userId,
                    streakGoalBody = StreakGoalBody(newGoal, currentDateTime.timeZone),
                ),
            )
        }
}
