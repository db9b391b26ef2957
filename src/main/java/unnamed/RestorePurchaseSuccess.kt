/*
 * Analytics event for a successful purchase restore, carrying info as its property.
 */
package unnamed

data class RestorePurchaseSuccess(val info: String) : AnalyticsEvent2 {
    override val name = "restore_purchase_success"
    override val properties = mapOf("info" to info)
}
