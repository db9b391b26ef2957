package com.rentavo.data.gateway

import kotlin.Result
import unnamed.SupportApi
import com.rentavo.data.gateway.authentication.UserRequestRunner

internal class ActivateUserSessionGatewayImpl(
    private val api: SupportApi,
    private val authenticator: UserRequestRunner,
) {
    /**
     * Runner failures pass through unchanged. On success, only the response's isUserActive flag is
     * kept.
     */
    suspend fun activateUserSession(userId: String): Result<Boolean> =
        authenticator.runRequestWithUser(
            userId = { userId },
            req = { userAuth ->
                api.activateUserSession(
                    authorization = userAuth,
                    userId = userId,
                )
            },
        ).map { response -> response.isUserActive }
}
