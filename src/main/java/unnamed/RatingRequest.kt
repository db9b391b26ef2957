package unnamed

import kotlinx.serialization.Serializable

/** Body of the rating call. */
@Serializable
data class RatingRequest(val rating: Int)
