package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.e_2
import collectors.CallbackCollector
import snapshots.ListStateSnapshot

// Collects the list state's snapshot flow into the completion callback.
private suspend fun ArticlesWithCategoriesCompletion(listState: d_2, onComplete: () -> Unit) {
    val completed = e_2.r(ListStateSnapshot(listState, 8))

    // Suspends while the flow is collected, and cancelling the calling coroutine ends it along
    // with any further onComplete calls.
    kotlinx.coroutines.flow.d_2.f(completed).collect(CallbackCollector(onComplete, 0))
}
