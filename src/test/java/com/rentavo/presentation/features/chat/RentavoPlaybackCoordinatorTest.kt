/*
 * Replays a message through RentavoPlaybackCoordinator while the tutor's remote playout is muted,
 * using a recording transport, a fake local playback, and a real server VAD coordinator and
 * playback holder. A replay mutes the playout, takes a VAD hold, stops the playout and plays the
 * message. The test then ends local playback by setting its state to Idle, which should emit a
 * replay event and unmute the playout. The transport's call list records the order of these steps,
 * and yieldReplayToNewerLive cuts a replay short when a newer live response arrives.
 */
package com.rentavo.presentation.features.chat

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.core.usecase.LiveCaptionsSyncManager
import com.rentavo.chat.transport.api.ServerTurnState
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AudioPreferenceMode
import unnamed.AudioPreferenceSource
import unnamed.ByteArraySource
import unnamed.ChatConfig
import unnamed.ChatMessage
import unnamed.ConversationTransport
import unnamed.LiveCaptionClock
import unnamed.LoggerImpl
import unnamed.MediaSourceProvider
import unnamed.PlaybackEvent
import unnamed.PlaybackLoading
import unnamed.PlaybackLog
import unnamed.PlaybackProgress
import unnamed.PlaybackRequest
import unnamed.RentavoResponse
import unnamed.VideoSession

/** Replaying a message over the tutor's live playout: the replay timeline, its VAD hold and its end. */
@RunWith(RobolectricTestRunner::class)
class RentavoPlaybackCoordinatorTest {
    /**
     * Records each transport call as a string so the tests can check the order of steps.
     */
    private class Transport : ConversationTransport {
        val calls = mutableListOf<String>()
        /**
         * When set, only enabling server VAD fails; disabling still succeeds.
         */
        var failVadOn = false
        override suspend fun setServerVad(enabled: Boolean): Result<Unit> {
            calls += "vad $enabled"
            return if (enabled && failVadOn) Result.failure(IllegalStateException("no ack")) else Result.success(Unit)
        }
        override suspend fun setCaptureEnabled(enabled: Boolean) { calls += "capture $enabled" }
        override suspend fun sendClose() { calls += "close" }
        override fun currentSession(): Any? = Any()
        override val serverTurnState = MutableStateFlow(ServerTurnState.Off)
        override val backendVadUnavailable = MutableSharedFlow<Unit>()
        override val isPlayoutMuted = MutableStateFlow(false)
        override suspend fun setRemotePlayoutMuted(muted: Boolean) { calls += "muted $muted" }
        override suspend fun stopPlayout() { calls += "stop playout" }
        /**
         * Clears the muted flag; the first test expects it cleared once the replay is under way.
         */
        override fun markPlayoutStopped() { isPlayoutMuted.value = false }
    }

    /** A replay's player session, as the speech starter hands it to the playback holder. */
    private class Session : VideoSession {
        /**
         * Progress stays at zero and the state stays loading, so the replay never ends by itself.
         */
        override fun getOutput(): StateFlow<PlaybackProgress> = MutableStateFlow(PlaybackProgress(kotlin.time.Duration.ZERO, null))
        override fun getFlow(): StateFlow<PlaybackEvent> = MutableStateFlow(PlaybackLoading)
        override fun setVolume(volume: Float) {}
        override fun start() {}
        override fun stop() {}
        override fun release() {}
    }

    /** The local playback: a message plays through the holder until the test ends it. */
    private inner class Playback : RentavoPlaybackController, RentavoReplayMessageProcessor {
        override val state = MutableStateFlow(LocalRentavoPlayback.Idle)
        val played = mutableListOf<Int>()
        var stops = 0
        override suspend fun onScreenStarted() {}
        override suspend fun onScreenStopped() {}
        override suspend fun stopPlayback() { stops++; state.value = LocalRentavoPlayback.Idle }
        /**
         * Records the played index, marks playback as playing and hands a one-byte clip to the
         * holder; only the test setting Idle ends it.
         */
        override suspend fun playStopMessage(message: ChatMessage, isNewestResponse: Boolean) {
            played += (message as RentavoResponse).messageIndex
            state.value = LocalRentavoPlayback.Playing
            holder.play(PlaybackRequest(ByteArraySource(ByteArray(1)))) { Session() }
        }
    }

    /**
     * Unconfined runs launched work in place up to its first suspension, so assertions right after
     * a call see its effects without waiting.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val transport = Transport()
    /**
     * Builds the holder from the real playback session manager on Robolectric's application, with
     * analytics instances made for the test.
     */
    private val holder = run {
        val context = RuntimeEnvironment.getApplication()
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val dispatchers = ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val manager = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
        PlaybackSessionHolder(manager, scope, dispatchers)
    }
    private val playback = Playback()
    /**
     * Under the infrastructure and remote-track preference given here, VAD holds reach the
     * transport, as the calls below show.
     */
    private val serverVad = ServerVadCoordinator(
        scope, transport,
        ServerVadSupport(TransportSessionCapabilitiesProvider(TransportSelection(object : IChatInfrastructureFeature {
            override suspend fun getChatInfrastructure() = ChatInfrastructure.LIVEKIT
        }, LoggerImpl()), object : AudioPreferenceSource {
            override val mode = AudioPreferenceMode.REMOTE_TRACK
        })),
    )
    private val captions = LiveCaptionController(scope, LiveCaptionsSyncManager(), ChatConfig(), LiveCaptionClock())
    /**
     * The fake playback is passed twice, as the playback controller and as the replay processor.
     */
    private val coordinator = RentavoPlaybackCoordinator(transport, holder, playback, scope, playback, captions, serverVad)

    private fun response(index: Int) = RentavoResponse(
        0L, index, null, 0L, 0L, "text", null, true, false, null, false, null, null, null, null,
    )

    /**
     * Cancelling the scope stops any work still collecting after a test.
     */
    @After fun stop() = scope.cancel()

    @Test
    fun aReplayOverTheLivePlayoutStopsItPlaysTheMessageAndGivesThePlayoutBackWhenItEnds() = runBlocking {
        transport.isPlayoutMuted.value = true
        // Starts collecting before the replay, so the end event is not missed; the job completes
        // on the first replay event.
        val ended = scope.launch { coordinator.replayEvents.first() }

        coordinator.replayMessage(response(4), isNewestResponse = true, currentReplayToken = 4, isPlayoutMutedSnapshot = true)
        assertEquals(listOf(4), playback.played)
        // The playout is muted first, the VAD hold adds close and vad true, then vad false and
        // stop playout follow before the message plays.
        assertEquals(listOf("muted true", "close", "vad true", "vad false", "stop playout"), transport.calls)
        assertFalse(transport.isPlayoutMuted.value)
        // The replay is still running because nothing has set local playback back to Idle.
        assertFalse(ended.isCompleted)

        // Ending local playback ends the replay: the event is emitted and the playout is unmuted.
        playback.state.value = LocalRentavoPlayback.Idle
        assertTrue(ended.isCompleted)
        assertEquals("muted false", transport.calls.last())
    }

    @Test
    fun aReplayYieldsOnlyToANewerLiveResponseAndOnlyOnce() = runBlocking {
        transport.isPlayoutMuted.value = true
        coordinator.replayMessage(response(3), isNewestResponse = true, currentReplayToken = 3, isPlayoutMutedSnapshot = true)

        // Only a live response with an index above the replay's token 3 cuts the replay short;
        // null and 3 do not.
        assertFalse(coordinator.yieldReplayToNewerLive(null))
        assertFalse(coordinator.yieldReplayToNewerLive(3))
        assertEquals(0, playback.stops)
        // Index 4 stops local playback once and unmutes the playout.
        assertTrue(coordinator.yieldReplayToNewerLive(4))
        assertEquals(1, playback.stops)
        assertEquals("muted false", transport.calls.last())
        // The replay has already yielded, so a further newer response finds nothing to stop.
        assertFalse(coordinator.yieldReplayToNewerLive(5))
    }

    @Test
    fun whenTheVadHoldFailsTheMessageIsNotPlayedAndThePlayoutIsUnmuted() = runBlocking {
        transport.isPlayoutMuted.value = true
        transport.failVadOn = true
        coordinator.replayMessage(response(2), isNewestResponse = true, currentReplayToken = 2, isPlayoutMutedSnapshot = true)

        assertTrue(playback.played.isEmpty())
        // Enabling VAD fails, so no vad false follows, and the playout is unmuted without anything
        // being played.
        assertEquals(listOf("muted true", "close", "vad true", "muted false"), transport.calls)
        // No replay is running, so even a much newer response has nothing to yield to.
        assertFalse(coordinator.yieldReplayToNewerLive(9))
    }
}
