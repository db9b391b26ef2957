/*
 * Drives AvatarControllerImpl over a real AvatarEngineImpl whose builder either returns a fake
 * EngineHandle or throws. The fake records the modes it was started in and returns one fixed
 * SpeakResult, so assertSame can show that a call reached the handle. All coroutines run on one
 * executor thread that stands in for the main thread. The scope and that thread are shut down
 * after each test. One test covers speaking before and after prepare; the other covers a build
 * failure that shows up as state.
 */
package com.rentavo.avatar.ml.core.impl.controller

import com.rentavo.avatar.integration.core.impl.PreparedAudio
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.IgnoreReason
import com.rentavo.avatar.ml.core.api.PrepareResult
import com.rentavo.avatar.ml.core.api.ProducerFailure
import com.rentavo.avatar.ml.core.api.SpeakIgnored
import com.rentavo.avatar.ml.core.api.SpeakResult
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import unnamed.AudioStartEvent
import unnamed.CoroutineContextProvider
import unnamed.EngineHandle
import unnamed.StreamFrames
import unnamed.Streaming
import unnamed.StreamingEvent

class AvatarControllerImplTest {
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failing child from cancelling the others in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + main)
    private val context = object : CoroutineContextProvider {
        override fun getCoroutineContext(): CoroutineContext = scope.coroutineContext
    }
    private val spoken = object : SpeakResult {}
    private val started = mutableListOf<AvatarMode>()

    private val handle = object : EngineHandle {
        // latestFrame stays null; only the identity of this object is checked.
        override val frames = object : StreamFrames { override val latestFrame = kotlinx.coroutines.flow.MutableStateFlow<android.graphics.Bitmap?>(null) }
        override val failures = emptyFlow<ProducerFailure>()
        override fun start(mode: AvatarMode) { started += mode }
        override fun stop() = Unit
        override suspend fun speak(input: PreparedAudio, sampleRateHz: Long, usage: SpeechAudioUsage, onAudioStart: (AudioStartEvent) -> Unit) = spoken
        override fun close() = Unit
    }

    @After
    fun tearDown() {
        // Cancels the scope's coroutines before shutting down the thread they are dispatched to.
        scope.cancel()
        main.close()
    }

    /**
     * The thrown message is what the Failed state carries.
     */
    private fun controller(fail: Boolean = false) =
        AvatarControllerImpl(AvatarEngineImpl(main, Dispatchers.IO) { if (fail) error("no model set") else handle }, scope, context)

    @Test
    fun aPreparedControllerShowsTheEngineFramesAndSpeaksThroughItsLease() = runBlocking {
        val controller = controller()
        val input = PreparedAudio(ByteArray(4), null, null)
        // No lease is held before prepare, so speak is ignored.
        assertEquals(SpeakIgnored(IgnoreReason.NoLease), controller.speak(input, 16_000, SpeechAudioUsage.Media) {})

        assertEquals(PrepareResult.LOADED, controller.prepare())
        // first suspends until a Streaming state appears, and withTimeout limits the wait to 10 s.
        val shown = withTimeout(10_000) { controller.state.first { it is Streaming } } as Streaming
        assertSame(handle.frames, shown.frames)
        assertEquals(AvatarMode.Idle, shown.mode)

        controller.start()
        // The handle was started once, in Idle.
        assertEquals(listOf(AvatarMode.Idle), started)
        assertSame(spoken, controller.speak(input, 16_000, SpeechAudioUsage.Media) {})
    }

    @Test
    fun aFailedPrepareShowsTheBuildFailure() = runBlocking {
        val controller = controller(fail = true)

        assertEquals(PrepareResult.FAILED, controller.prepare())
        assertEquals(StreamingEvent.Failed("no model set"), controller.state.value)
    }
}
