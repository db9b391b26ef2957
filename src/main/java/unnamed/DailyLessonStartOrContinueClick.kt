/*
 * Wraps one DailyLessonData as a DailyLessonAction with value-based equality.
 */
package unnamed

data class DailyLessonStartOrContinueClick(val dailyLessonData: DailyLessonData) : DailyLessonAction {
}
