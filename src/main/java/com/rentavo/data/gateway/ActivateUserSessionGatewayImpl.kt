/*
 * Activates a user's session through the request runner, which supplies a login to
 * activateUserSessionBlock and passes each attempt number and error to a logging callback.
 */
package com.rentavo.data.gateway

import kotlin.Result
import unnamed.SupportApi
import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.LogHolder

internal class ActivateUserSessionGatewayImpl(
    internal val api: SupportApi,
    private val authenticator: UserRequestRunner,
) {
    /**
     * A failed Result passes through unchanged; only a success is reduced to its isUserActive
     * flag.
     */
    suspend fun activateUserSession(userId: String): Result<Boolean> =
        authenticator.runRequestWithUser(
            block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] Activating user session on: $userId") },
        ) { login -> activateUserSessionBlock(this, userId, login) }
            .map { response -> response.isUserActive }
}
