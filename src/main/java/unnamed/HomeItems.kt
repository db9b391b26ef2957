package unnamed

import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.ui.screens.home.UnlockState

/** The daily lesson card of the home list. */
data class DailyLessonItem(
    val lesson: DailyLesson,
    val isLocked: Boolean,
    val subscriptionState: SubscriptionState,
    val subscriptionInfo: ReplayMeta?,
)

/** A passed lesson of the home list (the home's passed lessons are their ids). */
data class PassedLessonItem(val lessonId: String)

/** Marks a home list whose focus is the daily lesson card. */
data object DailyLessonFocusItem

/** Where the home list is focused when the daily lesson is not. */
data object DefaultFocusItem

/** A lesson being unlocked, and how far the unlock is. */
data class LessonUnlockItem(val state: UnlockState, val lessonId: String, val lessonTitle: String)

/** The daily lesson card of a home list, if it has one. */
fun findDailyLesson(items: List<Any>): DailyLessonItem? = items.filterIsInstance<DailyLessonItem>().firstOrNull()

/** Whether the home comes after the day's lesson: its daily lesson is completed. */
fun isAfterLesson(home: HomeEntity): Boolean = home.dailyLesson?.wasCompleted == true
