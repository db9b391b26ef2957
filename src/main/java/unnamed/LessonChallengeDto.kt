package unnamed

import kotlinx.serialization.Serializable

/** One lesson challenge. */
@Serializable
class LessonChallengeDto
