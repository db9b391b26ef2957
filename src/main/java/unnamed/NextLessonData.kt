/*
 * Lesson data with an index, a gems text and a total gem count.
 */
package unnamed

internal data class NextLessonData(
    val index: Int,
    val nextLessonGems: String,
    val totalGems: Int
) : LessonData()
