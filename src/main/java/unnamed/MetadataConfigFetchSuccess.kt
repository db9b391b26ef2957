/*
 * The public constructor fixes source to "remote", so callers supply only the retry count and
 * whether the metadata is user-specific.
 */
package unnamed

data class MetadataConfigFetchSuccess private constructor(
    private val source: String,
    val isUserSpecificMetadata: Boolean,
    val retryCount: Int,
) : AnalyticsEvent2, AnalyticsEventWithLoginMethod {

    constructor(
        retryCount: Int,
        isUserSpecificMetadata: Boolean,
    ) : this(
        source = "remote",
        isUserSpecificMetadata = isUserSpecificMetadata,
        retryCount = retryCount,
    )

    override val name: String
        get() = "metadata_config_fetch_success"

    /**
     * Built once when the object is created; e.g. isUserSpecificMetadata false gives operation
     * "nonUserSpecific".
     */
    override val properties: Map<String, Any?> =
        mapOf(
            "source" to source,
            "operation" to if (isUserSpecificMetadata) "userSpecific" else "nonUserSpecific",
            "retryCount" to retryCount,
        )
}
