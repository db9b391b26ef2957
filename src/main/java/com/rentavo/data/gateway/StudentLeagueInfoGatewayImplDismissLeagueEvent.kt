/*
 * Builds a suspending block that, once given login data, dismisses league event leagueEventId as
 * the login's user.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal fun StudentLeagueInfoGatewayImpl.dismissLeagueEventBlock(
    leagueEventId: String,
): suspend (LoginData) -> Unit = { u ->
    client.dismissLeagueEvent(
        xToken = u.xToken,
        studentId = u.userId,
        eventId = leagueEventId,
    )
}
