/*
 * Sends a stored purchase with the caller's token and user id to the backend subscribe call and
 * reports whether it succeeded.
 */
package com.rentavo.data.gateway

import unnamed.LoginData
import unnamed.PurchasePayload
import unnamed.PurchasePayloadDto
import unnamed.SupportApi as PurchaseBackendGateway

internal class TurnOnRevenueCatSubscriptionAction(
    private val api: PurchaseBackendGateway,
    private val payload: PurchasePayload
) {
    /**
     * The payload is fixed at construction, so every call resends the same transaction, customer
     * info and entitlement for whatever login is given.
     */
    suspend operator fun invoke(loginData: LoginData): Boolean =
        api.subscribe(
            xToken = loginData.xToken,
            user_id = loginData.userId, purchasePayloadDto =
                PurchasePayloadDto(
                    payload.storeTransaction,
                    payload.customerInfo,
                    payload.entitlementId
                )
        ).isSuccess
}
