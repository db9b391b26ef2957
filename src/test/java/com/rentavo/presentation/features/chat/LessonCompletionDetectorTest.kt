/*
 * Drives LessonCompletionDetector with a hand-fed response flow and a playing flag to check when a
 * lesson counts as complete. A final response fires the callback once and marks the final message
 * received. Completion then follows the end of that message's audio, or a timeout when the audio
 * never starts.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.LessonSession
import unnamed.RentavoResponse

class LessonCompletionDetectorTest {
    /**
     * Only the message index and the last-message flag vary between responses.
     */
    private fun response(index: Int, last: Boolean) = RentavoResponse(
        0L, index, null, 0L, 0L, "text", null, true, last, null, false, null, null, null, null,
    )

    @Test
    fun completesWhenTheFinalMessageAudioEndsAndOnlyForTheFinalMessage() = runTest {
        val playing = MutableStateFlow(false)
        val session = LessonSession(playing)
        val responses = MutableSharedFlow<RentavoResponse>()
        var received = 0
        LessonCompletionDetector().observeFinalMessage(responses, session, 5_000L) { received++ }
            .launchIn(backgroundScope)
        // Lets the collector subscribe first; the shared flow has no replay, so anything emitted
        // earlier would be lost.
        runCurrent()

        responses.emit(response(3, last = false))
        runCurrent()
        assertEquals(0, received)

        responses.emit(response(4, last = true))
        runCurrent()
        assertEquals(1, received)
        assertTrue(session.completionState.value.isFinalMessageReceived)
        // Completion waits for the final audio to start and then stop; receiving the final message
        // is not enough.
        playing.value = true
        runCurrent()
        assertFalse(session.completionState.value.isLessonCompleted)
        playing.value = false
        runCurrent()
        assertTrue(session.completionState.value.isLessonCompleted)
        // Returns only once completion is observed, so the test would hang if it were never
        // reported.
        LessonCompletionDetector().observeCompletion(session).first()
    }

    @Test
    fun forcesCompletionWhenTheFinalAudioNeverStarts() = runTest {
        val session = LessonSession(MutableStateFlow(false))
        val responses = MutableSharedFlow<RentavoResponse>()
        LessonCompletionDetector().observeFinalMessage(responses, session, 5_000L) {}.launchIn(backgroundScope)
        runCurrent()
        responses.emit(response(7, last = true))
        advanceTimeBy(4_999L)
        assertFalse(session.completionState.value.isLessonCompleted)
        // The 5_000 ms limit falls between 4_999 and 5_001 ms of virtual time.
        advanceTimeBy(2L)
        assertTrue(session.completionState.value.isLessonCompleted)
    }
}
