package unnamed

import kotlinx.serialization.Serializable

/** A lesson as the lesson endpoint returns it. */
@Serializable
class LessonResponseDto
