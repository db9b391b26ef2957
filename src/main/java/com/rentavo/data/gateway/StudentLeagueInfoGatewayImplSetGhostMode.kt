/*
 * Builds a suspending block that, once given login data, sets ghost mode on student studentId,
 * acting as the login's user.
 */
package com.rentavo.data.gateway

import unnamed.LoginData

internal fun StudentLeagueInfoGatewayImpl.setGhostModeBlock(
    studentId: String,
    isGhostMode: Boolean,
): suspend (LoginData) -> Unit = {u->
    client.setGhostMode(
        xToken = u.xToken,
        studentId = u.userId,
        studentToModifyId = studentId,
        isGhostMode = isGhostMode,
    )
}
