package unnamed

import kotlinx.serialization.Serializable

/** The app text sections. */
@Serializable
class MetaResponse
