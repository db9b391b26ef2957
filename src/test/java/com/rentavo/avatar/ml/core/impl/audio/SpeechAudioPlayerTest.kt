/*
 * Tests SpeechAudioPlayer on its MediaPlayer path under Robolectric. Each test registers a 400 ms
 * media entry for the cache file that playAudio writes, then plays three bytes with a start
 * callback and an end callback. The first test advances the main looper past the clip and checks
 * the end report and the release. The second polls in real time until the start has been reported
 * twice.
 */
package com.rentavo.avatar.ml.core.impl.audio

import android.content.Context
import android.os.Looper
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.SessionClock
import unnamed.SpeechAudioPlayer
import unnamed.TimedValueStore

@RunWith(RobolectricTestRunner::class)
class SpeechAudioPlayerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun legacySpeechPlaysFromItsTempFileAndReportsItsEndAsPlayed() {
        // The player plays what playAudio wrote to the cache; the platform player here lasts 400 ms.
        val file = File(context.cacheDir, "tts_audio.tmp")
        // MediaInfo(400, 0) means a 400 ms duration with no preparation delay; it is registered
        // before playAudio so the shadow player finds it for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(400, 0))
        val prefs = context.getSharedPreferences("avsync-test", Context.MODE_PRIVATE)
        val player = SpeechAudioPlayer(context, SessionClock, TimedValueStore(prefs, "avsync"))
        val ends = mutableListOf<UtteranceEnd>()
        var expectedEnd = 0L

        player.playAudio(byteArrayOf(1, 2, 3), SpeechAudioUsage.Media, { expectedEnd = it }, { ends += it })
        assertEquals(3L, file.length())
        assertTrue(player.playing)
        // 500 ms is past the 400 ms clip, so the completion runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(expectedEnd > 0)
        assertEquals(listOf(UtteranceEnd.Played), ends)
        // Completion frees the player.
        assertNull(player.mediaPlayer)
        player.stop()
    }

    @Test
    fun withoutACachedLatencyTheMeasuredStartIsNotAClipLengthLater() {
        val file = File(context.cacheDir, "tts_audio.tmp")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(400, 0))
        val prefs = context.getSharedPreferences("avsync-measured", Context.MODE_PRIVATE)
        val player = SpeechAudioPlayer(context, SessionClock, TimedValueStore(prefs, "avsync"))
        // This list is thread-safe because it is read here while the player's callbacks may add to
        // it.
        val starts = CopyOnWriteArrayList<Long>()

        player.playAudio(byteArrayOf(1, 2, 3), SpeechAudioUsage.Media, { starts += it }, {})
        // The progress timer measures the route's latency on a playing tick and reports the start again.
        val deadline = System.nanoTime() + 5_000_000_000L
        while (starts.size < 2 && System.nanoTime() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(starts.size >= 2)
        // Starts are on the System.nanoTime clock; the second start must not lie in the future, as
        // it would if a clip length were added to it.
        assertTrue(starts[1] <= System.nanoTime())
        player.stop()
    }
}
