/*
 * Posts a session-focus request through the gateway's api. It stamps the request with the current
 * local date-time and time zone, read once, plus the token and the scope's identifiers.
 */
package com.rentavo.data.gateway

import unnamed.ActivateUserSessionResponse
import unnamed.DateFormats
import unnamed.LoginData

internal suspend fun activateUserSessionBlock(gateway: ActivateUserSessionGatewayImpl, sessionToken: String, scope: LoginData): ActivateUserSessionResponse {
    val now = DateFormats.currentDateTime()
    return gateway.api.postSessionFocus(
        xToken = scope.xToken,
        user_id = scope.userId,
        local_datetime = now.localDateTime,
        timezone = now.timeZone,
        device_id = scope.deviceId,
        context = sessionToken,
    )
}
