/*
 * Groups a purchase's transaction, customer info and entitlement id as strings.
 */
package unnamed

data class PurchasePayload(
    val storeTransaction: String,
    val customerInfo: String,
    val entitlementId: String
)
