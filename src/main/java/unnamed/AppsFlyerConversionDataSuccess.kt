package unnamed

internal data class AppsFlyerConversionDataSuccess(val data: Map<String, Any?>) : AnalyticsEvent, StartupAnalyticsMarker {
    override val eventName: String
        get() = "af_conversion_data_success"

    /**
     * The conversion data map is passed through unchanged as event parameters.
     */
    override val params: Map<String, Any?> = data
}
