/*
 * Exposes league operations as suspend functions that each return a Result, sending every call
 * through the private callWithDefaults helper. The helper passes the request runner a logging
 * callback together with the work block, and the runner supplies the login data that block needs.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.LeagueApi
import unnamed.LogHolder
import unnamed.LoginData
import unnamed.StudentLeagueInfo

class StudentLeagueInfoGatewayImpl(
    internal val client: LeagueApi,
    private val requestExecutor: UserRequestRunner,
) {
    /** Runs [block] with the login data; each attempt is logged under the name [requestName] builds. */
    private suspend fun <T> callWithDefaults(requestName: () -> String, block: suspend (LoginData) -> T): Result<T> =
        requestExecutor.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] ${requestName()}...") }, userBlock = block)

    suspend fun fetchStudentLeagueInfo(): Result<StudentLeagueInfo> {
        // The name lambda runs only when the runner calls the logging callback, so a log line for
        // attempt 2 with error e reads "[2, e] fetchStudentLeagueInfo...".
        return callWithDefaults(requestName = { "fetchStudentLeagueInfo" }, block = fetchStudentLeagueInfoBlock())
    }

    suspend fun shareLeague(leagueId: String): Result<Unit> {
        return callWithDefaults(requestName = { "shareLeague" }, block = shareLeagueBlock(leagueId))
    }

    suspend fun startWeeklyLeague(leagueId: String): Result<Unit> {
        return callWithDefaults(requestName = { "startWeeklyLeague" }, block = startWeeklyLeagueBlock(leagueId))
    }

    /**
     * The student id and flag are captured in the block, so a retried attempt sends the same
     * values.
     */
    suspend fun setGhostMode(studentId: String, ghostMode: Boolean): Result<Unit> =
        callWithDefaults(requestName = { "setGhostMode" }, block = setGhostModeBlock(studentId, ghostMode))
    
    suspend fun dismissLeagueEvent(eventId: String): Result<Unit> =
        callWithDefaults(requestName = { "dismissLeagueEvent" }, block = dismissLeagueEventBlock(eventId))
    
}
