package unnamed

import kotlinx.serialization.Serializable

/** A lesson takeaway as the takeaway endpoint returns it. */
@Serializable
class TakeawayResponseDto
