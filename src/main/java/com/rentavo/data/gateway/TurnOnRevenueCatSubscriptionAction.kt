package com.rentavo.data.gateway

internal class TurnOnRevenueCatSubscriptionAction(
    private val api: PurchaseBackendGateway,
    private val payload: PurchasePayload
) {
    /**
     * Any failure detail from subscribe is discarded; callers get only true or false.
     */
    suspend operator fun invoke(loginData: LoginData): Boolean =
        api.subscribe(
            xToken = loginData.xToken,
            userId = loginData.userId, payload =
                PurchasePayloadDto(
                    payload.storeTransaction,
                    payload.customerInfo,
                    payload.entitlementId
                )
        ).isSuccess
}
