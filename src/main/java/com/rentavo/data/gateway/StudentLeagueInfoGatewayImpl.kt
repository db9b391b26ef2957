package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.StudentLeagueInfoApi

/**
 * Request names are lambdas, built only when the runner invokes them.
 */
class StudentLeagueInfoGatewayImpl(
    private val client: StudentLeagueInfoApi,
    private val requestExecutor: UserRequestRunner,
) {

    /**
     * Success may carry null, which callers must tell apart from failure.
     */
    suspend fun fetchStudentLeagueInfo(): Result<StudentLeagueInfo?> {
        return requestExecutor.callWithDefaults(requestName = { "fetchStudentLeagueInfo" }) { client.fetchStudentLeagueInfo() }
    }

    suspend fun shareLeague(leagueId: String): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "shareLeague" }) { client.shareLeague(leagueId) }
    }

    suspend fun startWeeklyLeague(leagueId: String): Result<Unit> {
        return requestExecutor.callWithDefaults(requestName = { "startWeeklyLeague" }) { client.startWeeklyLeague(leagueId) }
    }

    /**
     * Ids and flags pass to the client unchecked; request names here carry no ids.
     */
    suspend fun setGhostMode(studentId: String, ghostMode: Boolean): Result<Unit> =
        requestExecutor.callWithDefaults(requestName = { "setGhostMode" }) { client.setGhostMode(studentId, ghostMode) }
    
    suspend fun dismissLeagueEvent(eventId: String): Result<Unit> =
        requestExecutor.callWithDefaults(requestName = { "dismissLeagueEvent" }) { client.dismissLeagueEvent(eventId) }
    
}
