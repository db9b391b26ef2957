/*
 * Display model of a saved takeaway, tied to its lesson through lessonId.
 */
package unnamed

data class SavedTakeawayUi(
    val date: String,
    val title: String,
    val id: String,
    val lessonId: String,
)
