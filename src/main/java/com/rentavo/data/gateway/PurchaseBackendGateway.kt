package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.LogHolder
import unnamed.PurchasePayload
import unnamed.SupportApi

class PurchaseBackendGateway(
    private val api: SupportApi,
    private val authRunner: UserRequestRunner,
) {
    /**
     * Runs the backend call with the user and token that authRunner supplies; each attempt is logged.
     */
    suspend fun turnOnRevenueCatSubscription(
        purchase: PurchasePayload,
    ) = authRunner.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] Turning on subscription...") }) { login ->
        TurnOnRevenueCatSubscriptionAction(api, purchase)(login)
    }
}
