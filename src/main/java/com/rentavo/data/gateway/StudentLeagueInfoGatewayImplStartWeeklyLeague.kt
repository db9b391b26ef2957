/*
 * Builds a suspending block that, once given login data, starts a weekly league; leagueId goes out
 * as startWeeklyResultId.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal fun StudentLeagueInfoGatewayImpl.startWeeklyLeagueBlock(
    leagueId: String,
): suspend (LoginData) -> Unit = { u->
    client.startWeeklyLeague(
        xToken = u.xToken,
        studentId = u.userId,
        startWeeklyResultId = leagueId,
    )
}
