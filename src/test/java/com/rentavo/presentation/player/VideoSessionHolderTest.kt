/*
 * Runs VideoSessionHolder over a real PlaybackSessionHolder and PlaybackSessionManager, pointed at
 * a video file that does not exist. start puts the video id into the session flow. The test then
 * advances the main looper until the session clears. It checks that playbackStateFlow holds a
 * PlaybackError, and that reset brings it back to PlaybackIdle.
 */
package com.rentavo.presentation.player

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.MediaSourceProvider
import unnamed.PlaybackError
import unnamed.PlaybackIdle
import unnamed.PlaybackLog

/** A video shown through its own session: started, mirrored, ended, reset. */
@RunWith(RobolectricTestRunner::class)
class VideoSessionHolderTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun holder(): VideoSessionHolder {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val dispatchers = ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val preloader = MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers)
        val manager = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers, preloader)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The VideoSessionHolder and its PlaybackSessionHolder share one Unconfined scope.
        return VideoSessionHolder(PlaybackSessionHolder(manager, scope, dispatchers), scope)
    }

    @Test
    fun aVideoThatCannotPlayEndsItsSessionWithTheErrorAndResetClearsIt() {
        val holder = holder()
        // A file URI under cacheDir that the test never creates, so loading it can only fail.
        val missing = File(context.cacheDir, "missing.mp4").toURI().toString()
        holder.start(missing)
        assertEquals(missing, holder.session.value?.videoId)
        // Up to 500 rounds, each idling 50 ms of looper time and, while the session is still open,
        // sleeping 20 ms of real time. That gives the player's background work up to about 10 s
        // (500 × 20 ms) to report the failure.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (holder.session.value == null) return@repeat
            Thread.sleep(20)
        }
        // The state's text is the failure message, so a wrong state shows what it actually was.
        assertTrue(holder.playbackStateFlow.value.toString(), holder.playbackStateFlow.value is PlaybackError)
        assertNull(holder.session.value)
        holder.reset()
        assertEquals(PlaybackIdle, holder.playbackStateFlow.value)
    }
}
