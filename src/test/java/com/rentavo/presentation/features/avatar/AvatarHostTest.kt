/*
 * Drives AvatarHost against fakes: a Factory that hands out one fixed AvatarHandle and records the
 * surfaces it is asked for, a Session that stands in for the media controller, and Clip sessions
 * whose playback events the test sets by hand. The tests check mounting and disposal, and that
 * openStream stops giving sessions once the controller reports a failure. They also check that
 * pause and resume reach the controller, that speak lasts until a clip ends, and that a host
 * created without a handle only loads its placeholder. Each host runs in the runBlocking scope,
 * and each test is capped at 20 s so that a hung await fails.
 */
package com.rentavo.presentation.features.avatar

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
import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.AvatarPlaceholderState
import unnamed.AvatarState
import unnamed.ByteArraySource
import unnamed.ChatConfig
import unnamed.FailedResult
import unnamed.InitialState
import unnamed.MediaItem
import unnamed.MediaPlayerController
import unnamed.MediaSourceProvider
import unnamed.PlaybackEnded
import unnamed.PlaybackEvent
import unnamed.PlaybackLoading
import unnamed.PlaybackLog
import unnamed.PlaybackProgress
import unnamed.PlaybackReady
import unnamed.SpeechState
import unnamed.VideoSession

@RunWith(RobolectricTestRunner::class)
class AvatarHostTest {
    private class Clip(val item: MediaItem) : VideoSession {
        /**
         * Starts out loading; a test sets Ready or Ended to move speak along.
         */
        val events = MutableStateFlow<PlaybackEvent>(PlaybackLoading)
        /**
         * Returns a new flow with empty progress on each call.
         */
        override fun getOutput(): StateFlow<PlaybackProgress> = MutableStateFlow(PlaybackProgress.EMPTY)
        override fun getFlow(): StateFlow<PlaybackEvent> = events
        override fun setVolume(volume: Float) = Unit
        override fun start() = Unit
        override fun stop() = Unit
        override fun release() = Unit
    }

    private class Session : MediaPlayerController {
        /**
         * The test sets this player state to a failure so that openStream gives null.
         */
        val state = MutableStateFlow<SpeechState>(InitialState)
        var stopped = false
        var paused = false
        /**
         * Every source created, in order; it is a StateFlow so that a test can suspend until the
         * first one appears.
         */
        val clips = MutableStateFlow<List<Clip>>(emptyList())
        override fun getPlayerState(): StateFlow<SpeechState> = state
        override fun createSource(item: MediaItem): VideoSession = Clip(item).also { clips.value += it }
        override fun play() { paused = false }
        override fun pause() { paused = true }
        override fun setPlayWhenReady(playWhenReady: Boolean) = Unit
        override fun stop() { stopped = true }
    }

    private object Renderer : AvatarState {
        @Composable
        override fun render(placeholderRes: Int, modifier: Modifier) = Unit
    }

    /**
     * Every createHandle call returns handle, surfaces records each surface asked for, and
     * placeholderRes always answers 7.
     */
    private class Factory(val handle: AvatarHandle?) : AvatarHandleFactory {
        val surfaces = mutableListOf<AvatarSurface>()
        override suspend fun createHandle(scope: CoroutineScope, surface: AvatarSurface) = handle.also { surfaces += surface }
        override suspend fun isStale(handle: AvatarHandle) = false
        override suspend fun placeholderRes(): Int? = 7
    }

    @Test(timeout = 20_000)
    fun theMountedAvatarSaysItemsUntilItFailsAndDisposeReleasesIt() = runBlocking {
        val session = Session()
        val handle = AvatarHandle(session, Renderer)
        val factory = Factory(handle)
        // No playback holder is given; the handle is created for the quiz surface in the test's
        // scope.
        val host = AvatarHost(factory, null, this, AvatarSurface.Quiz)

        assertSame(handle, host.awaitReady())
        // The factory was asked exactly once.
        assertEquals(listOf(AvatarSurface.Quiz), factory.surfaces)
        val item = MediaItem(ByteArraySource(byteArrayOf(1)))
        // openStream hands the item to the session, which returns a Clip.
        assertSame(item, (host.openStream(item) as Clip).item)
        session.state.value = FailedResult("prepare timeout")
        // Once the session reports a failure, no stream is opened.
        assertNull(host.openStream(item))

        host.dispose()
        // Disposing stops the session and clears the handle, and later awaits return null.
        assertTrue(session.stopped)
        assertNull(host.handleFlow.value)
        assertNull(host.awaitReady())
    }

    @Test(timeout = 20_000)
    fun pausingTheHostPausesTheMountedSessionAndResumingPlaysItAgain() = runBlocking {
        val session = Session()
        val host = AvatarHost(Factory(AvatarHandle(session, Renderer)), null, this, AvatarSurface.Chat)
        host.handleFlow.first { it != null }

        host.pause()
        // yield gives up the runBlocking thread once, so any work the host queued on the test's
        // scope runs before the check.
        yield()
        assertTrue(session.paused)
        host.resume()
        yield()
        assertFalse(session.paused)
        host.dispose()
    }

    /**
     * A real PlaybackSessionManager for the holder, with INTERNET listed as requested and
     * Mixpanel's uploads sent to the loopback address.
     */
    private fun playback(): PlaybackSessionManager {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val dispatchers = ChatConfig()
        return PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
    }

    @Test(timeout = 20_000)
    fun anItemIsSaidThroughTheMountedSessionUntilItsPlaybackEnds() = runBlocking {
        val session = Session()
        val holder = PlaybackSessionHolder(playback(), this, ChatConfig())
        val host = AvatarHost(Factory(AvatarHandle(session, Renderer)), holder, this, AvatarSurface.Personalization)
        val item = MediaItem(ByteArraySource(byteArrayOf(1)))

        // Runs apart from the test so that the test can drive the clip's events while speak is
        // suspended.
        val said = async { host.speak(item) }
        // Waits for the first clip the session creates; exactly one is expected.
        val clip = session.clips.first { it.isNotEmpty() }.single()
        assertSame(item, clip.item)
        // speak is not done while the clip is still loading.
        assertTrue(said.isActive)
        clip.events.value = PlaybackEnded
        // Ending playback lets speak return.
        said.await()

        host.dispose()
    }

    @Test(timeout = 20_000)
    fun anItemWhosePlaybackIsOnlyReadyIsStillBeingSaid() = runBlocking {
        val session = Session()
        val holder = PlaybackSessionHolder(playback(), this, ChatConfig())
        val host = AvatarHost(Factory(AvatarHandle(session, Renderer)), holder, this, AvatarSurface.Personalization)

        val said = async { host.speak(MediaItem(ByteArraySource(byteArrayOf(1)))) }
        val clip = session.clips.first { it.isNotEmpty() }.single()
        clip.events.value = PlaybackReady
        // Gives speak ten chances to finish on Ready; it must stay active.
        repeat(10) { yield() }
        assertTrue(said.isActive)
        clip.events.value = PlaybackEnded
        said.await()

        host.dispose()
    }

    @Test(timeout = 20_000)
    fun withoutAutoResolveNoAvatarIsMountedAndThePlaceholderComesFromTheFactory() = runBlocking {
        val factory = Factory(AvatarHandle(Session(), Renderer))
        // With false in fifth place no handle is created: the factory never sees a surface and
        // awaitReady gives null.
        val host = AvatarHost(factory, null, this, AvatarSurface.Chat, false) {}

        // The placeholder starts with no resource and its second field true.
        assertEquals(AvatarPlaceholderState(null, true), host.placeholderFlow.value)
        assertNull(host.awaitReady())
        host.refreshPlaceholderRes()
        // Refreshing asks the factory, which answers 7.
        assertEquals(AvatarPlaceholderState(7, true), host.placeholderFlow.value)
        assertTrue(factory.surfaces.isEmpty())
        host.dispose()
    }
}
