/*
 * Allows the free lessons gift only for a Free, non-premium first-day user with no passed lessons
 * whom the store has not yet recorded as gifted.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.SubscriptionState

class ShouldShowHomeFreeLessonsGiftPopupUseCase(
    private val appDataStore: AppDataStore,
) {
    suspend operator fun invoke(
        state: SubscriptionState?,
        userId: String,
        isFirstDay: Boolean,
        isPremium: Boolean,
        passedLessonsCount: Int,
    ): Boolean {
        // A null state is not Free, so it also gives false before the store is read.
        if (state != SubscriptionState.Free) return false
        if (!isFirstDay || isPremium || passedLessonsCount != 0) return false
        return !appDataStore.wasFreeLessonsGifted(userId)
    }
}
