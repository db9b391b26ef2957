/*
 * Checks that the personalization reveal plays one turn's messages in order, then shows the
 * options and triggers the save callback. The real playback manager is built, but the avatar's
 * player is a fake `Session` that records each clip it is given. Clip events are set by hand, so
 * the test decides when playback ends. Audio bytes come from an already-completed download map, so
 * the clip's source can be compared byte for byte. The test runs in `runBlocking`, and everything
 * launched there must be stopped or joined before the test can return.
 */
package com.rentavo.presentation.features.personalization

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.features.avatar.AvatarHost
import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioUrl
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.AvatarState
import unnamed.ByteArraySource
import unnamed.ChatConfig
import unnamed.InitialState
import unnamed.LessonPersonalizationMessage
import unnamed.MediaItem
import unnamed.MediaPlayerController
import unnamed.MediaSourceProvider
import unnamed.OptionsState
import unnamed.PersonalizationUiState
import unnamed.PlaybackEnded
import unnamed.PlaybackEvent
import unnamed.PlaybackLoading
import unnamed.PlaybackLog
import unnamed.PlaybackProgress
import unnamed.SpeechState
import unnamed.VideoSession

/** The reveal: the turn's messages spoken in order with their downloaded audio, then the options shown and saved. */
@RunWith(RobolectricTestRunner::class)
class PersonalizationRevealCoordinatorTest {
    /**
     * Gives the test the item each clip was made from, and an `events` flow whose value the test
     * sets to end playback.
     */
    private class Clip(val item: MediaItem) : VideoSession {
        val events = MutableStateFlow<PlaybackEvent>(PlaybackLoading)
        override fun getOutput(): StateFlow<PlaybackProgress> = MutableStateFlow(PlaybackProgress.EMPTY)
        override fun getFlow(): StateFlow<PlaybackEvent> = events
        override fun setVolume(volume: Float) = Unit
        override fun start() = Unit
        override fun stop() = Unit
        override fun release() = Unit
    }

    /**
     * Records every clip it creates in `clips`, so the test can wait on the first one with
     * `first`.
     */
    private class Session : MediaPlayerController {
        val clips = MutableStateFlow<List<Clip>>(emptyList())
        override fun getPlayerState(): StateFlow<SpeechState> = MutableStateFlow(InitialState)
        override fun createSource(item: MediaItem): VideoSession = Clip(item).also { clips.value += it }
        override fun play() = Unit
        override fun pause() = Unit
        override fun setPlayWhenReady(playWhenReady: Boolean) = Unit
        override fun stop() = Unit
    }

    /**
     * Draws nothing; the reveal only needs a handle to exist.
     */
    private object Renderer : AvatarState {
        @Composable
        override fun render(placeholderRes: Int, modifier: Modifier) = Unit
    }

    /**
     * The real playback manager, built the same way as in the voice screen tests, with the
     * internet permission added first.
     */
    private fun playback(): PlaybackSessionManager {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        return PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), ChatConfig(),
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), ChatConfig()))
    }

    /**
     * A reveal that stalls would otherwise block `runBlocking` forever.
     */
    @Test(timeout = 20_000)
    fun messagesAreSpokenInOrderThenTheOptionsAreShownAndSaved() = runBlocking<Unit> {
        val session = Session()
        // Runs on the test's own scope, so its work shares the `runBlocking` thread with the test.
        val holder = PlaybackSessionHolder(playback(), this, ChatConfig())
        // Always hands back a handle over the fake session, never stale and without a placeholder.
        val avatar = AvatarHost(object : AvatarHandleFactory {
            override suspend fun createHandle(scope: CoroutineScope, surface: AvatarSurface): AvatarHandle? = AvatarHandle(session, Renderer)
            override suspend fun isStale(handle: AvatarHandle) = false
            override suspend fun placeholderRes(): Int? = null
        }, holder, this, AvatarSurface.Personalization)
        // Only the first message has audio; the second has none and is revealed without a clip.
        val spoken = LessonPersonalizationMessage("m1", "Hi!", AudioUrl("http://127.0.0.1:9/m1.mp3"), emptyList())
        val silent = LessonPersonalizationMessage("m2", "Pick one.", null, emptyList())
        val ui = MutableStateFlow(PersonalizationUiState(phase = PersonalizationPhase.Question))
        // Both messages are queued with their ids in the order they must be revealed.
        val queue = MutableStateFlow(OptionsState(messages = listOf(spoken, silent), messageIds = listOf("m1", "m2")))
        val bytes = byteArrayOf(1, 2, 3)
        // The download is already complete, so the reveal never waits on the network.
        val downloads = AudioBytesAwaiter(mutableMapOf("http://127.0.0.1:9/m1.mp3" to CompletableDeferred<ByteArray?>(bytes)))
        val saved = CompletableDeferred<Unit>()
        // The callback completes `saved` only once options are visible, so `saved.await()` below
        // returns only after the whole reveal.
        val reveal = PersonalizationRevealCoordinator(this, ui, queue, holder, avatar, downloads) {
            if (ui.value.optionsVisible) saved.complete(Unit)
        }

        // Called while `active` is still set: no clip may be created.
        reveal.startSequentialRevealIfNeeded()
        // Nothing is revealed until the reveal is let run.
        assertEquals(emptyList<Clip>(), session.clips.value)
        // Clearing `active` lets the next call start the sequence.
        reveal.active = false
        reveal.startSequentialRevealIfNeeded()

        // Suspends until the session records a clip. Exactly one is expected, because only the
        // first message has audio.
        val clip = session.clips.first { it.isNotEmpty() }.single()
        // The clip plays the downloaded bytes themselves, not the URL.
        assertArrayEquals(bytes, (clip.item.source as ByteArraySource).bytes)
        assertEquals("m1", ui.value.playingMessageId)
        // Ending the clip lets the reveal move on to the silent message and then show the options.
        clip.events.value = PlaybackEnded
        saved.await()

        assertEquals(setOf("m1", "m2"), ui.value.revealedMessageIds)
        assertEquals(null, ui.value.playingMessageId)
        // The cursor has moved past both messages: two revealed, two advanced.
        assertEquals(2, queue.value.revealCursor)
        // Disposes the avatar and joins the reveal job so that no child coroutine keeps
        // `runBlocking` from returning.
        avatar.dispose()
        reveal.sequenceJob?.join()
    }
}
