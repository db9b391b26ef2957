package unnamed

import kotlinx.serialization.Serializable

/** One streak milestone. */
@Serializable
class MilestoneDto
