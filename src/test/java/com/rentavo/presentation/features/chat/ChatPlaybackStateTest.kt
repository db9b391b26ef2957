/*
 * Checks how ChatPlaybackState.isBlockingCapture follows a real PlaybackSessionHolder and the
 * setBlocking flag. The fake Session's event flow is set by hand to end the replay. An Unconfined
 * collector records every value inline as it is emitted. For this test run the expected trace is:
 * false at the start, true when the replay starts, false when it goes idle, true on the first
 * setBlocking(true), nothing more on the repeated call, and false on setBlocking(false).
 */
package com.rentavo.presentation.features.chat

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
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
import unnamed.PlaybackLog
import unnamed.PlaybackProgress
import unnamed.PlaybackRequest
import unnamed.VideoSession

/** The student's capture is blocked while a local replay is open or playing, and while the flag says so. */
@RunWith(RobolectricTestRunner::class)
class ChatPlaybackStateTest {
    /**
     * A replay session whose playback events start at PlaybackLoading and move only when the test
     * sets them; start, stop and release do nothing.
     */
    private class Session : VideoSession {
        val events = MutableStateFlow<PlaybackEvent>(PlaybackLoading)
        /**
         * Progress is fixed at zero with a null second value, and each call returns a new flow.
         */
        override fun getOutput(): StateFlow<PlaybackProgress> = MutableStateFlow(PlaybackProgress(kotlin.time.Duration.ZERO, null))
        override fun getFlow(): StateFlow<PlaybackEvent> = events
        override fun setVolume(volume: Float) {}
        override fun start() {}
        override fun stop() {}
        override fun release() {}
    }

    @Test
    fun captureIsBlockedFromReplayStartToItsEndAndWhileTheFlagIsSet() {
        val context = RuntimeEnvironment.getApplication()
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val dispatchers = ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val manager = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val holder = PlaybackSessionHolder(manager, scope, dispatchers)
        val state = ChatPlaybackState(holder)
        val seen = mutableListOf<Boolean>()
        // The collector runs in the Unconfined scope, so it records the initial false before the
        // next line.
        state.isBlockingCapture.onEach { seen += it }.launchIn(scope)

        val replay = Session()
        // The factory lambda hands the holder this fake session, and starting the replay adds true
        // to the trace.
        holder.play(PlaybackRequest(ByteArraySource(ByteArray(1)))) { replay }
        // The replay reaching PlaybackIdle ends it, which adds false.
        replay.events.value = PlaybackIdle
        state.setBlocking(true)
        // The repeated true adds no entry, which is why the expected list has only five values.
        state.setBlocking(true)
        state.setBlocking(false)

        assertEquals(listOf(false, true, false, true, false), seen)
    }
}
