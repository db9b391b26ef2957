package com.rentavo.data.gateway

import unnamed.ActivateUserSessionResponse
import unnamed.DateFormats
import unnamed.LoginData

/**
 * The clock and time zone are read per call, so each request reports its own send time.
 */
internal suspend fun activateUserSessionBlock(gateway: ActivateUserSessionGatewayImpl, sessionToken: String, scope: LoginData): ActivateUserSessionResponse {
    val now = DateFormats.currentDateTime()
    return gateway.api.postSessionFocus(
        xToken = scope.xToken,
        userId = scope.userId,
        clientLocalDateTime = now.localDateTime,
        clientTimeZoneId = now.timeZone,
        clientDeviceId = scope.deviceId,
        sessionToken = sessionToken,
    )
}
