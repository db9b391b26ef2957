/*
 * Keeps a pager in step with a target page and reports its page changes: syncPagerToTarget acts
 * only on a mismatch, and observePagerChanges suspends while it collects the pager's readings.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import androidx.compose.foundation.pager.d
import androidx.compose.runtime.l
import unnamed.Assertions
import unnamed.CoroutineScope2
import unnamed.PageChangeCallback
import unnamed.PagerSnapshotReader
import unnamed.SwitchingFlowCollector2
import unnamed.TextLayoutHolder
import unnamed.launch

/**
 * Effect helpers that move the pager to a target page and observe its page changes.
 */
suspend fun syncPagerToTarget(
    pagerState: d,
    targetPage: Int,
    scope: CoroutineScope2,
) {
    // A matching page returns without launching, so repeated calls with the same target do
    // nothing.
    if (pagerState.d.c() != targetPage) {
        scope.launch { pagerState.g(targetPage) }
    }
}

suspend fun observePagerChanges(
    pagerState: d,
    textLayoutState: TextLayoutHolder,
    onPageChanged: PageChangeCallback,
) {
    // Consecutive equal readings are dropped, so the collector sees each change once.
    val sharedPaging =
        Assertions.distinctUntilChanged(l.k(PagerSnapshotReader(pagerState, 5.toByte())))
    sharedPaging.collect(
        SwitchingFlowCollector2(
            textLayoutState,
            onPageChanged,
            24.toByte(),
        ),
    )
}
