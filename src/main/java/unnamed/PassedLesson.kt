/*
 * Record of a passed lesson in which every field is nullable.
 */
package unnamed

data class PassedLesson(
    val title: String?,
    val unitId: String?,
    val date: String?,
    val wasCompleted: Boolean?,
    val score: Int?,
    val lessonType: String?,
    val takeawayId: String?
)
