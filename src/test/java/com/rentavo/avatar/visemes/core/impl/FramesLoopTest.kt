/*
 * Runs runFramesLoop on Dispatchers.Default with a FramePacer on the monotonic clock and a
 * PauseGate, feeding it an audio frame source, a fallback frame and a sink. The first test checks
 * that audio frames are preferred and that output is paced. The second holds the loop behind a
 * paused gate until the flag is cleared and the resume signal completes. Each test cancels its job
 * once it has seen enough frames.
 */
package com.rentavo.avatar.visemes.core.impl

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.SignedTag

class FramesLoopTest {
    private fun tag(n: Int) = SignedTag(n, n, "frame_$n", true, 1)

    @Test
    fun audioFramesComeFirstAndTheFallbackFillsTheGapsAtTwentyFourFramesASecond() = runBlocking {
        val audio = ArrayDeque(listOf(tag(1), tag(2)))
        // Written from the loop's coroutine on Default while the test coroutine reads it.
        val shown = CopyOnWriteArrayList<SignedTag?>()
        val started = System.nanoTime()
        val job = launch(Dispatchers.Default) {
            runFramesLoop(FramePacer(TimeSource.Monotonic), PauseGate(), { audio.removeFirstOrNull() }, { tag(0) }, { shown += it })
        }
        withTimeout(10_000) { while (shown.size < 4) delay(5) }
        job.cancel()
        // The audio source yields 1 and 2 and then null, after which the fallback tag 0 is shown.
        assertEquals(listOf(tag(1), tag(2), tag(0), tag(0)), shown.take(4))
        // Four frames take three frame intervals of about 41.7 ms.
        assertTrue((System.nanoTime() - started) / 1_000_000 >= 120)
    }

    @Test
    fun aPausedGateHoldsTheLoopUntilItIsResumed() = runBlocking {
        val gate = PauseGate()
        gate.paused.set(true)
        // A new deferred for the paused loop to wait on.
        gate.resumeSignal.set(CompletableDeferred())
        val shown = CopyOnWriteArrayList<SignedTag?>()
        val job = launch(Dispatchers.Default) {
            runFramesLoop(FramePacer(TimeSource.Monotonic), gate, { null }, { tag(9) }, { shown += it })
        }
        delay(150)
        // After 150 ms the paused loop has shown nothing.
        assertEquals(0, shown.size)
        gate.paused.set(false)
        // Resuming takes both steps: clearing the flag and completing the signal.
        gate.resumeSignal.get().complete(Unit)
        withTimeout(10_000) { while (shown.isEmpty()) delay(5) }
        job.cancel()
        assertEquals(tag(9), shown.first())
    }
}
