/*
 * Wraps listState in a ListStateSnapshot with 11, builds a flow from it and suspends while
 * collecting it, handing onComplete to CallbackCollector with 2.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.e_2
import collectors.CallbackCollector
import snapshots.ListStateSnapshot

private suspend fun RolePlayCompletion(listState: d_2, onComplete: () -> Unit) {
    val lastVisibleScrollItem = e_2.r(ListStateSnapshot(listState, 11))

    kotlinx.coroutines.flow.d_2.f(lastVisibleScrollItem).collect(CallbackCollector(onComplete, 2))
}
