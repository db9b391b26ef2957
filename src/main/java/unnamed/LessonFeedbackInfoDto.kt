/*
 * Serializable holder of one optional score title, which may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LessonFeedbackInfoDto(
    val scoreTitle: String?,
)
