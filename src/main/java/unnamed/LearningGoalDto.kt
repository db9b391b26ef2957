package unnamed

import kotlinx.serialization.Serializable

/** One learning goal sent with the goals call. */
@Serializable
class LearningGoalDto
