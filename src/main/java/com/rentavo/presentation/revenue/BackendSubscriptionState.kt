package com.rentavo.presentation.revenue

/**
 * What the backend holds when RevenueCat reports an active entitlement that the backend lacks:
 * [kind] is how the sync log names it, [value] how the missing-subscription event reports it.
 */
enum class BackendSubscriptionState(val kind: String, val value: String) {
    /** The backend has no subscription for the user. */
    NONE("no subscription", "none"),
}
