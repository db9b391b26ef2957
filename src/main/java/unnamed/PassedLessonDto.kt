/*
 * Serializable record of a passed lesson; every field is nullable and defaults to null, so any
 * field may be absent from input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class PassedLessonDto(
    val title: String? = null,
    val unitId: String? = null,
    val date: String? = null,
    val wasCompleted: Boolean? = null,
    val score: Int? = null,
    val lessonType: String? = null,
    val takeawayId: String? = null
)
