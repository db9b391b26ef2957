/*
 * Drives a ManualTurnController against a TurnMedia fake that logs each call as a string and can
 * be set to fail publishing or opening the mic. The controller is built over that fake, a codec
 * and a StoredAudioMarkerTracker. The tests read the fake's call log and the tracker's
 * manualVoiceIds to check the order of mic, publish and sink calls, and which message indexes end
 * up filed as manual voice. JUnit makes a new instance for each test, so every test starts with an
 * empty log and an empty tracker.
 */
package com.rentavo.chat.transport.livekit

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatProtocolCodec

@RunWith(RobolectricTestRunner::class)
class ManualTurnControllerTest {
    /**
     * Every call is logged, in order, before its result is chosen, so tests can compare positions
     * in calls; failPublish and failMic turn the matching call into a failed Result rather than a
     * thrown exception.
     */
    private class Media : TurnMedia {
        val calls = mutableListOf<String>()
        var failPublish = false
        var failMic = false

        override suspend fun publish(payload: String): Result<Unit> {
            calls += "publish $payload"
            return if (failPublish) Result.failure(IllegalStateException("data channel closed")) else Result.success(Unit)
        }

        override suspend fun setMicrophoneEnabled(enabled: Boolean): Result<Unit> {
            calls += "mic $enabled"
            return if (failMic) Result.failure(SecurityException("RECORD_AUDIO")) else Result.success(Unit)
        }

        override fun attachAudioSink(capture: TranslatedTurnCapture) { calls += "attach" }

        override fun detachAudioSink(token: TranslatedTurnCapture) { calls += "detach" }
    }

    private val json = Json { ignoreUnknownKeys = true }
    private val media = Media()
    private val markers = StoredAudioMarkerTracker()
    // The frames are encoded through the codec's Json only.
    private val codec = ChatProtocolCodec(ChatProtocolTestSupport.processor(json), json)
    private val turns = ManualTurnController(media, codec, markers, Dispatchers.IO)

    @Test
    fun aVoiceTurnOpensTheMicAndEndsWithItsMessageIndexFiledAsManualVoice() = runBlocking {
        assertTrue(turns.startTurn().isSuccess)
        assertTrue(turns.stopTurn(7).isSuccess)
        assertEquals("mic true", media.calls[0])
        assertEquals("mic false", media.calls[1])
        // calls[2] is the third logged call, the publish that comes after both mic toggles; its
        // prefix is stripped and the frame is reparsed so the substring checks run on compact
        // JSON.
        val frame = json.parseToJsonElement(media.calls[2].removePrefix("publish ")).toString()
        assertTrue(frame, frame.contains("\"msg_index\":7") && frame.contains("\"msg_type\":\"VOICE\""))
        assertTrue(7 in markers.manualVoiceIds)
    }

    @Test
    fun turnsOutOfOrderOrUnsentLeaveNoTrace() = runBlocking {
        // No open turn: nothing to stop.
        assertTrue(turns.stopTurn(3).isFailure)
        // A second start while one is open is refused.
        turns.startTurn()
        assertTrue(turns.startTurn().isFailure)
        // An end frame that cannot be sent is not filed as manual voice.
        media.failPublish = true
        // The turn from the first startTurn above is still open, so this stop gets past the
        // no-turn check and fails at the publish.
        assertTrue(turns.stopTurn(3).isFailure)
        assertFalse(3 in markers.manualVoiceIds)
        // A mic that will not open leaves no turn open.
        media.failMic = true
        assertTrue(turns.startTurn().isFailure)
        // armed is read directly to show that the failed start did not leave the turn flag set.
        assertFalse(turns.outgoing.armed.get())
    }

    @Test
    fun aCancelledTranslatedTurnClosesTheMicAndDeletesItsRecording() = runBlocking {
        // A real temporary file is created so that exists() can show the cancel removed it from
        // disk.
        val clip = File.createTempFile("turn", ".m4a")
        assertTrue(turns.startTranslatedTurn(9, clip.path).isSuccess)
        assertTrue(turns.submitTranslatedTurn(9, "ich mag Tee").isSuccess)
        turns.cancelTranslatedTurn()
        // Expected order: the sink is attached before the mic opens, the translated text is
        // published third, and on cancel the mic closes before the sink is detached.
        assertEquals(listOf("attach", "mic true"), media.calls.take(2))
        assertTrue(media.calls[2].contains("\"text\":\"ich mag Tee\""))
        assertEquals(listOf("mic false", "detach"), media.calls.drop(3))
        assertFalse(clip.exists())
        // Nothing is left to finish.
        assertTrue(turns.finishTranslatedTurn().isFailure)
    }
}
