/*
 * Builds a PlaybackSessionManager with real analytics whose event callback records each event's
 * name in sent. The first test plays a file no extractor recognises: the session tries three
 * times, ends in PlaybackError, logs two retries and drops its attempt count. The second test
 * checks the preloader: it refuses byte sources, returns one object per source, lets a session
 * adopt that object once, and marks a released object RELEASED.
 */
package com.rentavo.media.playback.impl

import android.Manifest
import android.os.Looper
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.media.playback.impl.di.PlayerPreloader
import java.io.File
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ByteArraySource
import unnamed.ChatConfig
import unnamed.FilePathSource
import unnamed.MediaSourceProvider
import unnamed.PlaybackError
import unnamed.PlaybackIdle
import unnamed.PlaybackLog
import unnamed.PlaybackRequest
import unnamed.Preloaded

@RunWith(RobolectricTestRunner::class)
class PlaybackSessionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The list is synchronized because the test counts it while the analytics callback adds to it.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())

    private fun manager(): PlaybackSessionManager {
        // Declares INTERNET among the test package's requested permissions before the analytics
        // clients are created.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel is pointed at a loopback address, so its network calls stay on this machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The last lambda records only each event's name, which is what the assertions count.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        val dispatchers = ChatConfig()
        // The preloader and the manager share one ChatConfig.
        val preloader = MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers)
        return PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers, preloader)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The player's thread waits on the clock, which only moves when the main looper moves it.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            // The short sleep gives the player's thread time to run between looper advances.
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun aFileOfNoKnownFormatIsRetriedTwiceThenTheSessionFails() {
        // 4096 bytes of a fixed arithmetic pattern; the assertion on
        // UnrecognizedInputFormatException shows the extractor rejects them.
        val file = File.createTempFile("noise", ".bin").apply { writeBytes(ByteArray(4096) { (it * 31 + 7).toByte() }) }
        val manager = manager()
        val session = manager.openSession(PlaybackRequest(FilePathSource(file.path)))
        idleUntil { session.playbackState.value is PlaybackError }
        val error = (session.playbackState.value as PlaybackError).cause
        assertTrue(error.cause is UnrecognizedInputFormatException)
        // Three playback_error events mean the first attempt plus two retries; the test waits
        // because the events can arrive after the state has already turned to PlaybackError.
        idleUntil { sent.count { it == "playback_error" } == 3 }
        assertEquals(2, sent.count { it == "playback_retry" })
        // A failed session's retry count is dropped.
        assertTrue(manager.playbackLog.attempts.isEmpty())
        session.release()
        // Release returns the session's state to PlaybackIdle.
        assertEquals(PlaybackIdle, session.playbackState.value)
    }

    @Test
    fun preloadedMediaIsSharedUntilAdoptedOnceAndRefusedAfterRelease() {
        val manager = manager()
        val preloader = manager.preloader
        try {
            // A byte-array source is rejected with IllegalArgumentException.
            preloader.preload(ByteArraySource(ByteArray(1)))
            fail("bytes are not preloaded")
        } catch (expected: IllegalArgumentException) {
        }
        val source = FilePathSource(File.createTempFile("clip", ".mp4").path)
        val media = preloader.preload(source)
        // Preloading the same source again returns the same object, not a second copy.
        assertSame(media, preloader.preload(source))

        val session = manager.openSession(PlaybackRequest(Preloaded(media)))
        // Opening a session on preloaded media adopts it and removes it from the preloader's map.
        assertEquals(PreloadedMediaState.ADOPTED, media.state)
        assertTrue(preloader.preloadedMedia.isEmpty())
        try {
            // A second adoption of the same media throws IllegalStateException.
            manager.openSession(PlaybackRequest(Preloaded(media)))
            fail("media is adopted once")
        } catch (expected: IllegalStateException) {
        }
        session.release()

        val other = FilePathSource(File.createTempFile("other", ".mp4").path)
        val pending = preloader.preload(other)
        // Releasing media that no session has adopted marks it RELEASED and removes it from the
        // map.
        preloader.release(other)
        assertEquals(PreloadedMediaState.RELEASED, pending.state)
        assertTrue(preloader.preloadedMedia.isEmpty())
    }
}
