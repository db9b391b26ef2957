/*
 * Exercises AbortTracker through its public calls. requestAbort takes a lesson id and a suspending
 * issuer that sends the signal. rejectWhenAborting tells whether new work must be refused, and
 * clearAbortRequest moves an active abort to restarting. The tests walk through the idle,
 * aborting, restarting and failed states, including a null lesson id, an issuer that returns false
 * and one that throws.
 */
package com.rentavo.chat.core.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import unnamed.AbortFailedState
import unnamed.AbortIdleState
import unnamed.AbortingState
import unnamed.RestartingState

class AbortTrackerTest {

    @Test
    fun abortBlocksNewWorkUntilTheLessonRestarts() = runBlocking {
        val tracker = AbortTracker()
        assertFalse(tracker.rejectWhenAborting("sendText"))
        // An issuer that returns true moves the tracker to AbortingState for that lesson, and from
        // then on rejectWhenAborting answers true.
        assertTrue(tracker.requestAbort("lesson-1") { true })
        assertEquals(AbortingState("lesson-1"), tracker.state.value)
        assertTrue(tracker.rejectWhenAborting("sendText"))
        // A second request while one is active is ignored and not sent.
        assertFalse(tracker.requestAbort("lesson-1") { fail("sent twice"); true })
        tracker.clearAbortRequest()
        assertEquals(RestartingState("lesson-1"), tracker.state.value)
    }

    @Test
    fun failedOrImpossibleAbortsLeaveTheLessonUsable() = runBlocking {
        val tracker = AbortTracker()
        // With no lesson id, nothing is issued and the state stays AbortIdleState.
        assertFalse(tracker.requestAbort(null) { true })
        assertEquals(AbortIdleState, tracker.state.value)
        assertFalse(tracker.requestAbort("lesson-2") { false })
        assertEquals(AbortFailedState("lesson-2"), tracker.state.value)
        assertFalse(tracker.rejectWhenAborting("sendText"))
        try {
            // The thrown exception reaches the caller, yet the state has already become
            // AbortFailedState by the time it is caught.
            tracker.requestAbort("lesson-3") { throw IllegalStateException("offline") }
            fail("the issuer's failure is rethrown")
        } catch (e: IllegalStateException) {
            assertEquals(AbortFailedState("lesson-3"), tracker.state.value)
        }
    }
}
