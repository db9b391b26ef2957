/*
 * Checks launchPeriodic's tick times against runTest's virtual clock.
 */
package com.rentavo.utils.coroutines

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class LaunchPeriodicTest {
    @Test
    fun runsAfterTheInitialDelayThenOncePerPeriodUntilCancelled() = runTest {
        val ticks = mutableListOf<Long>()
        // backgroundScope keeps runTest from waiting on this endless job. Ticks at 500, 1 500 and
        // 2 500 show a 500 ms first wait and a 1 s period.
        val job = launchPeriodic(backgroundScope, 1.seconds, 500.milliseconds) { ticks += testScheduler.currentTime }
        advanceTimeBy(2_600)
        job.cancel()
        // Advancing well past the next tick after cancel shows that no run follows cancellation.
        advanceTimeBy(5_000)
        assertEquals(listOf(500L, 1_500L, 2_500L), ticks)
    }
}
