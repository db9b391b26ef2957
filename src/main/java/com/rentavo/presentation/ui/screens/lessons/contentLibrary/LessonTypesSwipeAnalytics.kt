/*
 * Wraps listState in a ListStateSnapshot with 10, builds a flow from it and suspends while
 * collecting it, handing onSwipe to CallbackCollector with 1.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.e_2
import collectors.CallbackCollector
import snapshots.ListStateSnapshot

private suspend fun LessonTypesSwipeAnalytics(listState: d_2, onSwipe: () -> Unit) {
    kotlinx.coroutines.flow.d_2.f(e_2.r(ListStateSnapshot(listState, 10))).collect(CallbackCollector(onSwipe, 1))
}
