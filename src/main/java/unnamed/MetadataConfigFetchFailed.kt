/*
 * Reports a failed metadata config fetch as an analytics event. Its properties hold a fixed remote
 * source, an operation label chosen from the user-specific flag, and the error text. Equality,
 * hashing and toString use only the flag and the error.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

class MetadataConfigFetchFailed(val error: String, val isUserSpecificMetadata: Boolean) : AnalyticsEvent, AnalyticsEventWithLoginMethod {
    override val properties: Map<String, String> = mapOf(
        "source" to "remote",
        "operation" to when (isUserSpecificMetadata) {
            true -> "userSpecific"
            false -> "nonUserSpecific"
        },
        "error" to error
    )
    override val name: String
        get() = "metadata_config_fetch_failed"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetadataConfigFetchFailed) return false
        return isUserSpecificMetadata == other.isUserSpecificMetadata && error == other.error
    }

    override fun hashCode(): Int {
        // The source is always "remote"
        val result = ("remote".hashCode() * 31 + isUserSpecificMetadata.hashCode()) * 31
        return error.hashCode() + result
    }

    override fun toString(): String {
        return "MetadataConfigFetchFailed(source=remote, isUserSpecificMetadata=$isUserSpecificMetadata, error=$error)"
    }
}
