/*
 * Error for a failed offerings fetch, keeping the store error and offering id, with value equality
 * over id, store error and message.
 */
package com.rentavo.presentation.revenue

import com.revenuecat.purchases.PurchasesError
import unnamed.AppError

class GetOfferingsException(
    val purchaseError: PurchasesError,
    val offeringId: String,
    override val message: String = "Failed getting offerings with id $offeringId. Error: $purchaseError",
) : Exception(message), AppError {

    /**
     * Identity short-circuits; otherwise all three fields must match, so two failures for the same
     * id and store error compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOfferingsException) return false
        return offeringId == other.offeringId && purchaseError == other.purchaseError && message == other.message
    }

    /**
     * Hashes the same three fields as equals with the usual 31 multiplier, so equal instances get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = offeringId.hashCode()
        result = 31 * result + purchaseError.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String =
        "GetOfferingsException(offeringId=$offeringId, purchaseError=$purchaseError, message=$message)"
}
