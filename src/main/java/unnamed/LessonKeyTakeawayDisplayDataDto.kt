package unnamed

import kotlinx.serialization.Serializable

/** Display data of a daily lesson key takeaway. */
@Serializable
class LessonKeyTakeawayDisplayDataDto(val type: String, val text: String = "")
