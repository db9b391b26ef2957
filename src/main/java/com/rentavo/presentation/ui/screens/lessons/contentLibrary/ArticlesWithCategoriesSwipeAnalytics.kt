/*
 * Wraps listState in a ListStateSnapshot with 9, turns it into a flow and collects it with an
 * EventCollector that holds 9, onSwipe and source.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.e_2
import events.EventCollector
import snapshots.ListStateSnapshot

private suspend fun ArticlesWithCategoriesSwipeAnalytics(listState: d_2, onSwipe: (Any?) -> Unit, source: String) {
    kotlinx.coroutines.flow.d_2.f(e_2.r(ListStateSnapshot(listState, 9))).collect(EventCollector(9, onSwipe, source))
}
