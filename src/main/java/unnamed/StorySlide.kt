package unnamed

import kotlinx.serialization.Serializable

/** One slide of a story. */
@Serializable
class StorySlide
