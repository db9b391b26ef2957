package com.rentavo.presentation.features.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rentavo.avatar.integration.core.api.AvatarSurface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.AvatarPlaceholderState
import unnamed.AvatarState
import unnamed.ByteArraySource
import unnamed.FailedResult
import unnamed.InitialState
import unnamed.MediaItem
import unnamed.MediaPlayerController
import unnamed.PlaybackEvent
import unnamed.PlaybackProgress
import unnamed.SpeechState
import unnamed.VideoSession

class AvatarHostTest {
    private class Clip(val item: MediaItem) : VideoSession {
        override fun getOutput(): StateFlow<PlaybackProgress> = throw UnsupportedOperationException()
        override fun getFlow(): StateFlow<PlaybackEvent> = throw UnsupportedOperationException()
        override fun setVolume(volume: Float) = Unit
        override fun start() = Unit
        override fun stop() = Unit
        override fun release() = Unit
    }

    private class Session : MediaPlayerController {
        val state = MutableStateFlow<SpeechState>(InitialState)
        var stopped = false
        override fun getPlayerState(): StateFlow<SpeechState> = state
        override fun createSource(item: MediaItem): VideoSession = Clip(item)
        override fun play() = Unit
        override fun pause() = Unit
        override fun setPlayWhenReady(playWhenReady: Boolean) = Unit
        override fun stop() { stopped = true }
    }

    private object Renderer : AvatarState {
        @Composable
        override fun render(placeholderRes: Int, modifier: Modifier) = Unit
    }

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
        val host = AvatarHost(factory, null, this, AvatarSurface.Quiz)

        assertSame(handle, host.awaitReady())
        assertEquals(listOf(AvatarSurface.Quiz), factory.surfaces)
        val item = MediaItem(ByteArraySource(byteArrayOf(1)))
        assertSame(item, (host.openStream(item) as Clip).item)
        session.state.value = FailedResult("prepare timeout")
        assertNull(host.openStream(item))

        host.dispose()
        assertTrue(session.stopped)
        assertNull(host.handleFlow.value)
        assertNull(host.awaitReady())
    }

    @Test(timeout = 20_000)
    fun withoutAutoResolveNoAvatarIsMountedAndThePlaceholderComesFromTheFactory() = runBlocking {
        val factory = Factory(AvatarHandle(Session(), Renderer))
        val host = AvatarHost(factory, null, this, AvatarSurface.Chat, false) {}

        assertEquals(AvatarPlaceholderState(null, true), host.placeholderFlow.value)
        assertNull(host.awaitReady())
        host.refreshPlaceholderRes()
        assertEquals(AvatarPlaceholderState(7, true), host.placeholderFlow.value)
        assertTrue(factory.surfaces.isEmpty())
        host.dispose()
    }
}
