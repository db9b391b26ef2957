package unnamed

import kotlinx.serialization.Serializable

/** The remote configs of a user. */
@Serializable
class RemoteConfigsResponse
