/*
 * Error for a failed package purchase that keeps the store error and exposes its message and
 * whether the user cancelled.
 */
package com.rentavo.presentation.revenue

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

class MakePurchaseException(
    val purchaseError: PurchasesError,
    val offeringPackageId: String,
    override val message: String = "Failed making purchase for $offeringPackageId. Reason: ${purchaseError.message}",
) : Exception(message) {

    val purchaseErrorMessage: String = purchaseError.message

    /**
     * True only for the store's purchase-cancelled code, which separates a user cancellation from
     * other error codes.
     */
    val isCancelled: Boolean = purchaseError.code == PurchasesErrorCode.PurchaseCancelledError

    /**
     * Compares package id, store error and message; purchaseErrorMessage and isCancelled derive
     * from the store error, so they need no separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakePurchaseException) return false
        return offeringPackageId == other.offeringPackageId &&
            purchaseError == other.purchaseError &&
            message == other.message
    }

    /**
     * Hashes the same three fields as equals.
     */
    override fun hashCode(): Int {
        var result = offeringPackageId.hashCode()
        result = 31 * result + purchaseError.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String =
        "MakePurchaseException(offeringPackageId=$offeringPackageId, purchaseError=$purchaseError, message=$message)"
}
