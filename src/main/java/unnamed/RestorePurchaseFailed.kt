package unnamed

/** Restoring purchases failed (store or backend), reported with the failure's message. */
data class RestorePurchaseFailed(val error: String) : AnalyticsEvent2 {
    override val name = "restore_purchase_failed"
    override val properties = mapOf("error" to error)
}
