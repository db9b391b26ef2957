/*
 * Checks that AutoScrollCollector leaves the list alone in four cases, each with a fresh collector
 * on one shared LazyListState: no target (-1), the last item hidden, the user scrolling, and
 * shouldScroll answering false. An empty scrolled list means the final lambda was never called.
 */
package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoScrollCollectorTest {
    /**
     * The trailing lambda appends the list's first visible index each time the collector calls it,
     * so any call leaves an entry.
     */
    private fun collector(target: Int, list: LazyListState, shouldScroll: () -> Boolean, scrolled: MutableList<Int>) =
        AutoScrollCollector(target, 0L, shouldScroll, list, animate = false) { scrolled += list.firstVisibleItemIndex }

    @Test(timeout = 20_000)
    fun noScrollWithoutATargetOrWhileHiddenScrollingOrNoLongerWanted() = runBlocking {
        val scrolled = mutableListOf<Int>()
        val list = LazyListState()
        collector(-1, list, { true }, scrolled).emit(true to false) // no target
        collector(3, list, { true }, scrolled).emit(false to false) // last item not visible
        collector(3, list, { true }, scrolled).emit(true to true) // user is scrolling
        collector(3, list, { false }, scrolled).emit(true to false) // no longer wanted after the wait
        assertEquals(emptyList<Int>(), scrolled)
    }
}
