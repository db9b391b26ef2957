package unnamed

data class PaywallError(val error: String) : AnalyticsEvent {
    override val eventName: String
        get() = "paywall_error"
    /**
     * Built once at construction; the error text is sent as "error_msg".
     */
    override val params: Map<String, String> = mapOf("error_msg" to error)
}
