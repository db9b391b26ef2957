/*
 * Carries one daily lesson as a PassedLessonBase, with its index, first-lesson and first-day
 * flags, subscription details, share data and disabled flag.
 */
package unnamed

import com.rentavo.presentation.SubscriptionState

data class DailyLessonData(
    val index: Int,
    val dailyLesson: DailyLesson2,
    val isFirstLesson: Boolean,
    val isFirstDay: Boolean,
    val practiceZoneEnabled: Boolean,
    val subscription: ReplayMeta?,
    val subscriptionState: SubscriptionState,
    val shareLessonsData: ShareLessonsData,
    val isDisabled: Boolean
) : PassedLessonBase()
