/*
 * Checks runPeriodically's timing on the test scheduler's virtual clock: each wait starts after a
 * run finishes, and a start delay comes before the first run.
 */
package com.rentavo.utils.coroutines

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class CoroutineScopeUtilsTest {
    @Test
    fun periodicWorkWaitsTheIntervalAfterEachRunAndTheInitialDelayFirst() = runTest {
        val starts = mutableListOf<Long>()
        // Each run takes 50 ms and is followed by a 100 ms wait, so runs start at 0, 150 and 300;
        // the next one, at 450, lies beyond 350.
        val job = runPeriodically(Duration.ZERO, 100.milliseconds) { starts += currentTime; delay(50) }
        advanceTimeBy(350)
        job.cancel()
        assertEquals(listOf(0L, 150L, 300L), starts)

        starts.clear()
        // The clock already stands at 350, so a 30 ms first delay puts starts at 380 and 480, and
        // 580 lies past 550.
        val delayed = runPeriodically(30.milliseconds, 100.milliseconds) { starts += currentTime }
        advanceTimeBy(200)
        delayed.cancel()
        assertEquals(listOf(380L, 480L), starts)
    }
}
