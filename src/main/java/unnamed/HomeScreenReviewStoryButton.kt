/*
 * Analytics event for the home screen review-story button, tagged with the lesson id.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class HomeScreenReviewStoryButton(
    val lessonId: String
): AnalyticsEvent {
    override val name: String = "home_scrn_review_story_btn"

    override val properties: Map<String, String> = mapOf("lesson_id" to lessonId)
}
