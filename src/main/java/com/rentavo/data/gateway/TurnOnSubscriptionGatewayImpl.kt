package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.FetchLambda
import unnamed.PurchasePayload
import unnamed.SupportApi

class TurnOnSubscriptionGatewayImpl(
    private val api: SupportApi,
    private val authRunner: UserRequestRunner,
) {
    /**
     * Runs the backend call with the user and token that authRunner supplies; failures go to the
     * FetchLambda handler.
     */
    suspend fun turnOnRevenueCatSubscription(
        purchase: PurchasePayload,
    ) = authRunner.runRequestWithUser(onError = FetchLambda(22.toByte())) { user, token ->
        api.turnOnRevenueCatSubscription(
            firebaseToken = token,
            user = user.toDTO(),
            purchase = purchase.toRequest(),
        )
    }
}
