/*
 * A module-internal holder for a dataset ID, a bridge URL string and an access key.
 */
package unnamed

internal data class CloudBridgeCredentials(
    val datasetID: String,
    val cloudBridgeURL: String,
    val accessKey: String
)
