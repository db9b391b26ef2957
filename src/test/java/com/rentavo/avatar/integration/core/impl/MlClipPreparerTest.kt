/*
 * Tests MlClipPreparer.prepareClip, which takes encoded audio bytes, a speed, a lead-in duration
 * and a string, and returns a clip with a playback rate. Robolectric's MediaExtractor and
 * MediaCodec shadows make the bytes decode to a known second of PCM. The test can then check the
 * lead-in padding on the 48 kHz track and on the 16 kHz samples. When decoding fails, the bytes
 * are returned unchanged and play at rate 1.
 */
package com.rentavo.avatar.integration.core.impl

import android.media.MediaFormat
import com.rentavo.data.gateway.AudioDownloadGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.CachedAudioUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import unnamed.LoggerImpl
import unnamed.TimeProvider
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Provider
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import unnamed.AudioDecoder
import unnamed.ChatConfig
import unnamed.DecoderDefaults

@RunWith(RobolectricTestRunner::class)
class MlClipPreparerTest {
    /**
     * A fresh preparer for each call, with a new AudioDecoder from each Provider call.
     */
    private fun preparer() = MlClipPreparer(
        CachedAudioUseCase(ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()), AudioDownloadGatewayImpl(OkHttpClient(), ChatConfig()), LoggerImpl()),
        Provider { AudioDecoder(DecoderDefaults) },
        SonicSpeechStretcher(),
        ChatConfig(),
    )

    @Test
    fun decodedSpeechGetsItsLeadingSilenceInBothTracks() = runBlocking {
        // One second of 48 kHz mono PCM in a track whose codec hands the samples through.
        val pcm = ShortArray(48_000) { (it % 200 - 100).toShort() }
        // Little-endian 16-bit samples, the layout the track bytes are given in.
        val bytes = ByteBuffer.allocate(pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN).apply { asShortBuffer().put(pcm) }.array()
        // prepareClip's own bytes are not what decodes; the extractor shadow serves this track for
        // a MediaDataSource.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("MediaDataSource"), MediaFormat.createAudioFormat("audio/x-test", 48_000, 1), bytes)
        ShadowMediaCodec.addDecoder("audio/x-test", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })

        val clip = preparer().prepareClip(byteArrayOf(1, 2, 3), 1f, 125.milliseconds, "reply")
        // 125 ms is 3 frames at 24 a second: 2000 samples at 16 kHz, 6000 at the pcm's 48 kHz.
        assertEquals(1.0, clip.rate, 0.0)
        // The 16 kHz samples are the 2000 lead-in zeros plus the second of audio resampled to
        // 16,000.
        assertEquals(2000 + 16_000, clip.clip.samples!!.size)
        // The last lead-in sample is silence.
        assertEquals(0f, clip.clip.samples!![1999])
        val padded = clip.clip.pcm!!
        assertEquals(6000 + 48_000, padded.samples.size)
        // After the 6000 padding samples the 48 kHz track is the original PCM unchanged.
        assertArrayEquals(pcm, padded.samples.copyOfRange(6000, padded.samples.size))
    }

    @Test
    fun undecodableBytesPlayRawAtNormalSpeed() = runBlocking {
        val raw = byteArrayOf(9, 9, 9)
        val slow = preparer().prepareClip(raw, 0.8f, 0.milliseconds, "reply")
        // Asked for 0.8 speed, an undecodable clip still reports rate 1.0.
        assertEquals(1.0, slow.rate, 0.0)
        // The very same array is kept, not a copy.
        assertSame(raw, slow.clip.bytes)
        assertNull(slow.clip.samples)
        // Without lead-in and at normal speed nothing is decoded at all.
        assertNull(preparer().prepareClip(raw, 1f, 0.milliseconds, "reply").clip.pcm)
    }
}
