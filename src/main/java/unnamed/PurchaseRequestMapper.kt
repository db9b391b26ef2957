package unnamed

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Builds what the backend is told about a purchase: the store transaction's original JSON
 * ("null" when there is none, as on a restore), the customer info and the entitlement.
 */
class PurchaseRequestMapper {
    fun toPurchaseRequest(
        customerInfo: CustomerInfo,
        entitlementId: String,
        storeTransaction: StoreTransaction? = null,
    ): PurchasePayload = PurchasePayload(
        storeTransaction?.originalJson?.toString() ?: "null",
        customerInfo.toString(),
        entitlementId,
    )
}
