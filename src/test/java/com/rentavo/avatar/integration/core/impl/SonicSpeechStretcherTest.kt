/*
 * Checks that the speech stretcher changes both tracks of a decoded clip by the same speed factor,
 * rejects a zero speed and hands empty tracks back untouched. Each test builds its input with
 * speech(), which pairs a 16 kHz mono float track with a 48 kHz stereo PCM track carrying the same
 * 220 Hz tone.
 */
package com.rentavo.avatar.integration.core.impl

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SonicSpeechStretcherTest {
    private fun speech(seconds: Int): DecodedSpeech {
        val floats = FloatArray(16000 * seconds) { 0.5f * sin(2 * PI * 220 * it / 16000).toFloat() }
        // 48 kHz stereo, interleaved
        val shorts = ShortArray(48000 * 2 * seconds) { (8000 * sin(2 * PI * 220 * (it / 2) / 48000)).toInt().toShort() }
        return DecodedSpeech(PcmSamples(shorts, 48000, 2), floats)
    }

    @Test
    fun doublingTheSpeedHalvesBothTracksAndKeepsThePcmFormat() = runBlocking {
        val input = speech(2)
        val out = SonicSpeechStretcher().stretch(input, 2f)
        // Speed 2 should bring 32000 floats to about 16000 and 192000 shorts to about 96000, and
        // both tolerances are 5 percent.
        assertTrue(out.samples.size.toString(), abs(out.samples.size - 16000) < 800)
        assertTrue(out.pcm.samples.size.toString(), abs(out.pcm.samples.size - 96000) < 4800)
        // An even count leaves no stereo frame split between channels.
        assertEquals(0, out.pcm.samples.size % 2)
        assertEquals(48000, out.pcm.sampleRate)
        assertEquals(2, out.pcm.channels)
        assertTrue(out.samples.any { abs(it) > 0.3f })
    }

    @Test(expected = IllegalArgumentException::class)
    fun aSpeedOfZeroIsRejected() {
        runBlocking { SonicSpeechStretcher().stretch(speech(1), 0f) }
    }

    @Test
    fun emptyTracksComeBackAsTheyAre() = runBlocking {
        val empty = DecodedSpeech(PcmSamples(ShortArray(0), 16000, 1), FloatArray(0))
        val out = SonicSpeechStretcher().stretch(empty, 1.5f)
        assertSame(empty.samples, out.samples)
        assertSame(empty.pcm.samples, out.pcm.samples)
    }
}
