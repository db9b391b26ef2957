/*
 * Builds a suspending block that, once given login data, shares league leagueId as the login's
 * user.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal fun StudentLeagueInfoGatewayImpl.shareLeagueBlock(
    leagueId: String,
): suspend (LoginData) -> Unit = { u->
    client.shareLeague(
        xToken = u.xToken,
        studentId = u.userId,
        leagueId = leagueId,
    )
}
