/*
 * Stores the new unlock state. It jumps the list to the lesson only on the transition into
 * UNLOCKED from some other state.
 */
package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.rentavo.presentation.ui.screens.home.UnlockState

internal suspend fun scrollToUnlockedDailyLesson(
    unlockState: MutableState<UnlockState>,
    state: UnlockState,
    lessonIndex: Int,
    listState: LazyListState
) {
    // This must be read before the assignment. A repeated UNLOCKED leaves wasClosed false, so the
    // list is not scrolled a second time.
    val wasClosed = unlockState.value != UnlockState.UNLOCKED
    unlockState.value = state

    if (wasClosed && state == UnlockState.UNLOCKED && lessonIndex >= 0) {
        listState.scrollToItem(lessonIndex)
    }
}
