/*
 * Pairs a lesson id with the slide info of its stories.
 */
package unnamed

data class LessonStoriesCache(
    val lessonId: String,
    val stories: SlideInfo
)
