/*
 * Runs the learning API's streak requests for the signed-in user and maps their replies to
 * StreakInfo. Every request goes through withLogin, so UserRequestRunner supplies the login, each
 * attempt is logged under the request name, and the outcome is a Result. Each request sends the
 * time zone from currentDateTime() at call time. Fetching and repairing also write the returned
 * current streak into AppDataStore, while setting a goal and dismissing the repair dialog leave it
 * untouched.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.network.entities.dto.StreakInfoDto
import unnamed.LearningApi
import unnamed.LoginData
import unnamed.LogHolder
import unnamed.StreakGoalRequest
import unnamed.StreakInfo
import com.rentavo.domain.gateway.StreakStatus
import unnamed.UserConfiguration
import unnamed.DateFormats.currentDateTime
import com.rentavo.data.manager.AppDataStore

class StreakGatewayImpl(
    private val client: LearningApi,
    private val requestExecutor: UserRequestRunner,
    private val manager: AppDataStore,
) {
    /** Runs [block] with the login data, each attempt logged under [requestName]. */
    private suspend fun <T> withLogin(requestName: String = "", block: suspend (LoginData) -> T): Result<T> =
        requestExecutor.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] $requestName...") }, userBlock = block)

    /**
     * The repair cost comes with the user's remote config; without a stored config it is the
     * default's. This call is not a request.
     */
    suspend fun getStreakRepairCost(): Int =
        (manager.getUserRemoteConfigInfo() ?: UserConfiguration.Default).streakRepairCost

    /**
     * Reads the streak state from the server and, as a side effect, caches its current streak
     * locally.
     */
    suspend fun fetchStreakInfo(): Result<StreakInfo> =
        withLogin("fetchStreakInfo") { login ->
            val currentDateTime = currentDateTime()
            // If the reply's status name has no StreakStatus entry, valueOf inside mapStreakInfo
            // throws, so the block fails and setCurrentStreak is skipped.
            mapStreakInfo(
                client.getStreaks(
                    token = login.xToken,
                    userId = login.userId,
                    timezone = currentDateTime.timeZone,
                ),
            ).also {
                // The streak is stored only after mapping succeeds, so the cached value matches
                // the StreakInfo handed back.
                manager.setCurrentStreak(it.currentStreak)
            }
        }

    suspend fun putDismissRepairStreakDialog(): Result<Unit> =
        withLogin("putDismissRepairStreakDialog") { login ->
            val currentDateTime = currentDateTime()
            // The reply of dismissStreakRepair becomes the Result's value, which the signature
            // fixes as Unit.
            client.dismissStreakRepair(
                token = login.xToken,
                userId = login.userId,
                timezone = currentDateTime.timeZone,
            )
        }

    suspend fun putRepairStreak(): Result<StreakInfo> =
        withLogin("putRepairStreak") { login ->
            val currentDateTime = currentDateTime()
            mapStreakInfo(
                client.repairStreak(
                    token = login.xToken,
                    userId = login.userId,
                    timezone = currentDateTime.timeZone,
                ),
            ).also {
                // Uses the same caching as fetchStreakInfo, so after a repair the stored streak is
                // the count the server returned.
                manager.setCurrentStreak(it.currentStreak)
            }
        }

    /**
     * The goal and time zone travel together in a StreakGoalRequest rather than as separate
     * arguments. newGoal is sent as given, with no range check, and the returned current streak is
     * not cached.
     */
    suspend fun setStreakGoal(newGoal: Int): Result<StreakInfo> =
        withLogin("setStreakGoal") { login ->
            val currentDateTime = currentDateTime()
            mapStreakInfo(
                client.setStreakGoal(
                    token = login.xToken,
                    userId = login.userId,
                    streakGoalRequest = StreakGoalRequest(newGoal, currentDateTime.timeZone),
                ),
            )
        }
}

/**
 * The wire's streak as the app's StreakInfo: the status by name, the goal, progress, repair,
 * milestone and history rows as they came.
 */
internal fun mapStreakInfo(dto: StreakInfoDto): StreakInfo = StreakInfo(
    userId = dto.userId,
    currentStreak = dto.currentStreak,
    longestStreak = dto.longestStreak,
    status = dto.status?.let { StreakStatus.valueOf(it.name) },
    streakStartDate = dto.streakStartDate,
    goalConfiguration = ArrayList(dto.goalConfiguration),
    goals = ArrayList(dto.goals),
    repairs = dto.repairs,
    nextGoalDays = dto.nextGoalDays,
    nextMilestones = dto.nextMilestones,
    nextMilestoneDays = dto.nextMilestoneDays,
    dailyStars = dto.dailyStars,
    history = ArrayList(dto.history),
)
