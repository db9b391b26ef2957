/*
 * Tests how StoredAudioMarkerTracker.ownerOf assigns a stored student message to manual voice, to
 * server VAD or to no owner. It reads and consumes the tracker's public state: the manualVoiceIds
 * and suppressedIds sets and the vadCaptures counter.
 */
package com.rentavo.chat.transport.livekit

import com.rentavo.chat.transport.livekit.StoredAudioMarkerTracker.StudentTurnOwner
import org.junit.Assert.assertEquals
import org.junit.Test

class StoredAudioMarkerTrackerTest {
    @Test
    fun aHandRecordedTurnBelongsToManualVoiceOnceAndLeavesTheVadCapturesAlone() {
        val tracker = StoredAudioMarkerTracker()
        tracker.manualVoiceIds += 5
        tracker.vadCaptures.set(1)
        assertEquals(StudentTurnOwner.ManualVoice, tracker.ownerOf(5, excludedFromVad = false))
        assertEquals(1, tracker.vadCaptures.get())
        // The id is used up: its second echo is a server-VAD turn.
        assertEquals(StudentTurnOwner.ServerVad, tracker.ownerOf(5, excludedFromVad = false))
    }

    @Test
    fun serverVadOwnsAsManyMessagesAsItCapturedAndNeverGoesBelowZero() {
        val tracker = StoredAudioMarkerTracker()
        tracker.vadCaptures.set(1)
        assertEquals(StudentTurnOwner.ServerVad, tracker.ownerOf(7, excludedFromVad = false))
        // The single capture was spent on message 7, so message 9 finds the counter at zero, gets
        // None, and the counter stays at 0.
        assertEquals(StudentTurnOwner.None, tracker.ownerOf(9, excludedFromVad = false))
        assertEquals(0, tracker.vadCaptures.get())
    }

    @Test
    fun typedAndResentMessagesTakeNoCapture() {
        val tracker = StoredAudioMarkerTracker()
        tracker.vadCaptures.set(2)
        tracker.suppressedIds += 3
        assertEquals(StudentTurnOwner.None, tracker.ownerOf(3, excludedFromVad = false))
        // excludedFromVad covers an id that is not in suppressedIds; neither case takes from the
        // counter of 2.
        assertEquals(StudentTurnOwner.None, tracker.ownerOf(11, excludedFromVad = true))
        assertEquals(2, tracker.vadCaptures.get())
    }
}
