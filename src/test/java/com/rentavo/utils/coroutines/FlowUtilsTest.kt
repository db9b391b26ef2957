/*
 * Checks that onEachWithPrevious passes every value through unchanged while handing its action
 * each value together with the one before it.
 */
package com.rentavo.utils.coroutines

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowUtilsTest {
    @Test
    fun onEachWithPreviousHandsOnEachValueWithTheOneBefore() = runBlocking {
        val pairs = mutableListOf<Pair<Int?, Int>>()
        val values = flowOf(1, 2, 3).onEachWithPrevious { previous, value -> pairs += previous to value }.toList()
        assertEquals(listOf(1, 2, 3), values)
        // The first value has no predecessor, so it is paired with null.
        assertEquals(listOf(null to 1, 1 to 2, 2 to 3), pairs)
    }
}
