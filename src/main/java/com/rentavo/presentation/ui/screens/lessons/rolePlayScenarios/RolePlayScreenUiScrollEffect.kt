/*
 * Calls onComplete for each change in the list's scrolling state that passes filterScrollEvents,
 * suspending while it collects.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import unnamed.filterScrollEvents

internal suspend fun scrollEffect(
    listState: LazyListState,
    onComplete: () -> Unit
) {
    snapshotFlow { listState.isScrollInProgress }
        .filterScrollEvents()
        .collect { onComplete() }
}
