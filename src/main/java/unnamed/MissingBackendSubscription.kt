/*
 * Analytics event named missing_backend_subscription. Its properties map is built once at
 * construction and puts each constructor value under a snake_case key, so backend state,
 * entitlement id, store, hours since the latest purchase and sync success are reported together.
 */
package unnamed

data class MissingBackendSubscription(
    val backendState: String,
    val entitlementId: String,
    val store: String,
    val hoursSinceLatestPurchase: Long,
    val backendSyncSuccess: Boolean
) : AnalyticsEvent2 {
    override val name: String = "missing_backend_subscription"
    override val properties: Map<String, Any?> = mapOf(
        "backend_state" to backendState,
        "entitlement_id" to entitlementId,
        "store" to store,
        "hours_since_latest_purchase" to hoursSinceLatestPurchase,
        "backend_sync_success" to backendSyncSuccess
    )
}
