/*
 * FramesPointer walks an index range back and forth, giving a Pointer of index and direction.
 * readNextIndices previews the frames ahead without moving and turns back at either end.
 * stepToNextFrameIndex moves the pointer and completes the wait of awaitNextFrame.
 */
package com.rentavo.avatar.visemes.core.impl

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.Pointer

class FramesPointerTest {
    private fun pointer(range: IntRange, start: Int) = FramesPointer().apply { indexRange = range; currentIndex = start }

    @Test
    fun readingLooksAheadAndBouncesAtTheEndsWithoutMoving() = runBlocking {
        val p = pointer(1..4, 3)
        // From 3 going up it reads 3 and 4, then turns without repeating 4 to read 3, 2 and 1,
        // then goes up again to 2.
        assertEquals(listOf(Pointer(3, 1), Pointer(4, 1), Pointer(3, -1), Pointer(2, -1), Pointer(1, -1), Pointer(2, 1)), p.readNextIndices(6))
        assertEquals(Pointer(3, 1), p.getCurrPointer())
        // startIndex 1 reads onward from there, going up.
        assertEquals(listOf(Pointer(1, 1), Pointer(2, 1)), p.readNextIndices(2, startIndex = 1))
    }

    @Test(expected = IllegalArgumentException::class)
    fun readingFromAnIndexOutsideTheRangeFails(): Unit = runBlocking { pointer(1..4, 1).readNextIndices(2, startIndex = 5); Unit }

    @Test
    fun steppingPastAnEndTurnsBackOneInsideAndSignalsWaiters() = runBlocking {
        val p = pointer(1..4, 4)
        // At the top end 4, a step turns back to 3, going down.
        p.stepToNextFrameIndex()
        assertEquals(Pointer(3, -1), p.getCurrPointer())
        p.awaitNextFrame() // completed by the step, so it returns at once
        p.currentIndex = 1
        // From 1, still going down, a step turns to 2, going up.
        p.stepToNextFrameIndex()
        assertEquals(Pointer(2, 1), p.getCurrPointer())
    }

    @Test
    fun steppingOnASingleFrameRangeStaysOnThatFrame() = runBlocking {
        val p = FramesPointer() // the default range, 1..1
        p.stepToNextFrameIndex()
        // With one frame, a step keeps index 1 but flips the direction each time.
        assertEquals(Pointer(1, -1), p.getCurrPointer())
        p.stepToNextFrameIndex()
        assertEquals(listOf(Pointer(1, 1)), p.readNextIndices(1))
    }
}
