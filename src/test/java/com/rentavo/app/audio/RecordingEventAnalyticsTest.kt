/*
 * Checks how toUiResult turns a RejectedRecordingEvent into an analytics event: its name, the
 * reason in lower case, and how null fields are written. The asserts show the rules. A null frame
 * count becomes -1, and a null boolean or recorder kind becomes the string "unknown". A known
 * boolean becomes a string, while durations and counts keep their numeric types.
 */
package com.rentavo.app.audio

import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.RecordingOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.RejectedRecordingEvent
import unnamed.VadEngineFailedEvent
import unnamed.toUiResult

class RecordingEventAnalyticsTest {
    @Test
    fun aRejectedRecordingIsReportedWithItsFactsAndUnknownsMarked() {
        val event = RejectedRecordingEvent(
            reason = RecordingEvent.Rejected.RejectionReason.SILENT,
            durationMs = 1200L,
            totalFrames = null,
            fileSizeBytes = 900L,
            clientSilenced = null,
            micMutedAtStart = false,
            consecutiveCount = 2,
            handsFree = true,
            recorderKind = null,
            muxedSamples = null,
            maxAmplitude = 40,
            encoderInputDrops = null,
            origin = RecordingOrigin.DEFAULT,
        )

        // The non-null assertion holds because a rejection maps to an analytics event, unlike the
        // engine failure checked at the end.
        val analytics = event.toUiResult()!!

        assertEquals("recording_rejected", analytics.name)
        // Properties are nullable on the result; a rejection always fills them here.
        val properties = analytics.properties!!
        assertEquals("silent", properties["reason"])
        assertEquals(1200L, properties["duration_ms"])
        assertEquals(-1, properties["total_frames"])
        assertEquals("unknown", properties["client_silenced"])
        assertEquals("true", properties["hands_free"])
        assertEquals("unknown", properties["recorder"])
        assertEquals(2, properties["consecutive_count"])
        // A recording event with no analytics event of its own is not reported.
        assertNull(VadEngineFailedEvent(RecordingOrigin.DEFAULT).toUiResult())
    }
}
