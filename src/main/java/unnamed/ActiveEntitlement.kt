/*
 * Holds one user's active entitlement: its store, latest purchase time and purchase payload.
 */
package unnamed

data class ActiveEntitlement(
    val userId: String,
    val entitlementId: String,
    val latestPurchaseTimeMillis: Long,
    val store: String,
    val payload: PurchasePayload,
)
