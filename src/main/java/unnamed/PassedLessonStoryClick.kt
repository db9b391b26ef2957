/*
 * A home intent carrying a passed lesson, printed as ClickPassedLessonStory.
 */
package unnamed

internal data class PassedLessonStoryClick(
        
        
        val passedLesson: PassedLesson
    ): HomeIntent {
    override fun toString(): String = "ClickPassedLessonStory(passedLesson=$passedLesson)"
}
