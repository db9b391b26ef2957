/*
 * Feeds the detector loud frames, then quiet ones, and checks which frames it reports as speech.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class VoiceActivityDetectorTest {
    @Test
    fun twoLoudFramesStartSpeechAndSixQuietFramesEndIt() {
        val vad = VoiceActivityDetector(800, 1000.0)
        val loud = ShortArray(512) { 2000 }
        val quiet = ShortArray(512) { 10 }
        val heard = (List(2) { loud } + List(6) { quiet }).map(vad::detectSpeech)
        // One loud frame is not enough; speech holds through five quiet frames and ends on the
        // sixth.
        assertEquals(listOf(false, true, true, true, true, true, true, false), heard)
        assertEquals(16000, vad.getAudioFormat().sampleRate)
        assertEquals(false, vad.detectSpeech(ShortArray(0)))
    }
}
