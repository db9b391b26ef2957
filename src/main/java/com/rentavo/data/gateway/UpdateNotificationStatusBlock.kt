/*
 * Sends one notification type's enabled flag for the logged-in user to the support API, using the
 * LoginData credentials; the type string goes in the token parameter and the response is
 * discarded.
 */
package com.rentavo.data.gateway

private class UpdateNotificationStatusBlock(
    private val gateway: UserGatewayImpl,
    private val notificationType: String,
    private val enabled: Boolean
) : suspend (unnamed.LoginData) -> Unit {
    override suspend fun invoke(loginData: unnamed.LoginData): Unit = gateway.supportApi.updateNotificationStatus(
            xToken = loginData.xToken,
            deviceId = loginData.deviceId,
            user_id = loginData.userId,
            token = notificationType,
            is_enabled = enabled
    ).let {}
}
