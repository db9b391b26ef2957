package unnamed

/**
 * An event keyed by the lesson id of the reviewed story.
 */
data class HomeScreenReviewStoryButton(
    val lessonId: String
): AnalyticsEvent {
    override val eventName: String = "home_scrn_review_story_btn"

    override val parameters: Map<String, String> = mapOf("lesson_id" to lessonId)
}
