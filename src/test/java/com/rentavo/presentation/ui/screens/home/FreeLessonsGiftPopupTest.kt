/*
 * Checks ShouldShowHomeFreeLessonsGiftPopupUseCase against a store from testStore. The first test
 * records the gift for u1 through the store and shows that only u1 stops seeing the popup, and the
 * second changes one input at a time from a showing case.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.domain.testStore
import com.rentavo.presentation.SubscriptionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen's free-lessons gift popup: only a free, first-day user with no lesson passed, once per user. */
@RunWith(RobolectricTestRunner::class)
class FreeLessonsGiftPopupTest {
    private val store = testStore()
    /**
     * Holds the store it reads, so onFreeLessonsGifted on the same store changes its later
     * answers.
     */
    private val shouldShow = ShouldShowHomeFreeLessonsGiftPopupUseCase(store)

    @Test
    fun shownToAFreshFreeUserUntilTheGiftIsRecordedForThatUser() = runBlocking {
        assertEquals(true, shouldShow(SubscriptionState.Free, "u1", isFirstDay = true, isPremium = false, passedLessonsCount = 0))
        // Recorded per user id: u1 is hidden afterwards while u2, with the same other inputs, is
        // still shown.
        store.onFreeLessonsGifted("u1")
        assertEquals(false, shouldShow(SubscriptionState.Free, "u1", true, false, 0))
        assertEquals(true, shouldShow(SubscriptionState.Free, "u2", true, false, 0))
    }

    @Test
    fun anyOtherStateDayPremiumOrPassedLessonHidesIt() = runBlocking {
        // Each call changes one input away from the showing case: the subscription state, its
        // absence, the first day, premium, or one passed lesson.
        val hidden = listOf(
            shouldShow(SubscriptionState.PremiumForFree, "u3", true, false, 0),
            shouldShow(null, "u3", true, false, 0),
            shouldShow(SubscriptionState.Free, "u3", false, false, 0),
            shouldShow(SubscriptionState.Free, "u3", true, true, 0),
            shouldShow(SubscriptionState.Free, "u3", true, false, 1),
        )
        assertEquals(listOf(false, false, false, false, false), hidden)
    }
}
