package unnamed

/**
 * Event for successful purchase completion.
 *
 * @property revenue The total purchase amount
 * @property currencyCode Currency code of the purchase
 * @property entitlementId Identifier of the purchased entitlement
 * @property transactionId Transaction identifier
 */
data class AppsFlyerPurchaseSuccess(
    val revenue: Double,
    val currencyCode: String,
    val entitlementId: String,
    val transactionId: String?,
) : AnalyticsEvent, AppsFlyerEvent {
    override val eventName: String get() = "Purchase"
    /**
     * Built once at construction. transaction_id is left out entirely when transactionId is null.
     */
    override val eventValues = buildMap {
        put("af_currency", currencyCode)
        // Revenue stays a Double rather than being converted to a string.
        put("af_revenue", revenue)
        put("af_content_type", entitlementId)
        transactionId?.let {
            put("transaction_id", it)
        }
    }
}
