/*
 * Drives PlaybackSessionHolder with a hand-made VideoSession whose event flow the test sets
 * directly, then reads the holder's status, playing and player flows. The holder is built over a
 * real PlaybackSessionManager and MediaPreloader, with every dispatcher Unconfined. playTracked
 * returns the session together with a deferred that completes with the state the session ended in.
 * The second test shows that starting a new session ends the old one and cuts off its late events.
 */
package com.rentavo.presentation.player

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ByteArraySource
import unnamed.ChatConfig
import unnamed.MediaSourceProvider
import unnamed.PlaybackEvent
import unnamed.PlaybackIdle
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackLog
import unnamed.PlaybackProgress
import unnamed.PlaybackReady
import unnamed.PlaybackRequest
import unnamed.VideoSession

@RunWith(RobolectricTestRunner::class)
class PlaybackSessionHolderTest {
    /** A session handed in by the speech starter (the avatar's speech in the app), driven by hand. */
    private class SpeechSession : VideoSession {
        /**
         * Starts at PlaybackLoading, which the holder copies into statusFlowReadOnly as soon as
         * playTracked returns.
         */
        val events = MutableStateFlow<PlaybackEvent>(PlaybackLoading)
        /**
         * Set only by release, so the tests can check that the holder let go of the session.
         */
        var released = false
        /**
         * Returns a new flow fixed at zero progress on each call; these tests read only the event
         * flow.
         */
        override fun getOutput(): StateFlow<PlaybackProgress> = MutableStateFlow(PlaybackProgress(kotlin.time.Duration.ZERO, null))
        override fun getFlow(): StateFlow<PlaybackEvent> = events
        override fun setVolume(volume: Float) {}
        override fun start() {}
        override fun stop() {}
        override fun release() { released = true }
    }

    private fun holder(): PlaybackSessionHolder {
        val context = RuntimeEnvironment.getApplication()
        // Mixpanel is pointed at a local address, so the analytics client sends nothing to its
        // real server.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Unconfined lets each coroutine resume on the thread that wakes it, so a write to
        // events.value has reached the holder by the next line.
        val dispatchers = ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val preloader = MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers)
        val manager = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers, preloader)
        return PlaybackSessionHolder(manager, CoroutineScope(Dispatchers.Unconfined), dispatchers)
    }

    /**
     * One request shared by both tests; the sessions themselves come from the lambdas passed with
     * it.
     */
    private val request = PlaybackRequest(ByteArraySource(ByteArray(1)))

    @Test
    fun aSessionThatEndsCompletesItsDeferredAndIsReleased() {
        val holder = holder()
        val speech = SpeechSession()
        val (player, done) = holder.playTracked(request) { speech }
        assertEquals(speech, player)
        assertEquals(PlaybackLoading, holder.statusFlowReadOnly.value)

        speech.events.value = PlaybackPlaying
        assertTrue(holder.playingFlowReadOnly.value)
        // Going idle ends the session: the deferred completes with PlaybackIdle, the session is
        // released, and the flows fall back to no player, not playing and PlaybackReady.
        speech.events.value = PlaybackIdle

        assertEquals(PlaybackIdle, done.getCompleted())
        assertTrue(speech.released)
        assertNull(holder.playerFlowReadOnly.value)
        assertFalse(holder.playingFlowReadOnly.value)
        assertEquals(PlaybackReady, holder.statusFlowReadOnly.value)
    }

    @Test
    fun aNewPlayReleasesThePreviousSessionWhoseLateEventsAreIgnored() {
        val holder = holder()
        val first = SpeechSession()
        val (_, firstDone) = holder.playTracked(request) { first }
        val second = SpeechSession()

        // Starting a second session ends the first one: its deferred completes with PlaybackReady
        // instead of an event of its own, and it is released.
        holder.play(request) { second }

        assertEquals(PlaybackReady, firstDone.getCompleted())
        assertTrue(first.released)
        // Events the first session emits after its release no longer reach playingFlowReadOnly.
        first.events.value = PlaybackPlaying
        assertFalse(holder.playingFlowReadOnly.value)
        assertEquals(second, holder.currentPlayer)
        // stop releases the current session and clears currentPlayer.
        holder.stop()
        assertTrue(second.released)
        assertNull(holder.currentPlayer)
    }
}
