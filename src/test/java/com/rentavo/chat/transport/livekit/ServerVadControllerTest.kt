/*
 * Tests how ServerVadController switches server-side voice detection: setServerVad sends a vad_on
 * or vad_off frame through a Mic fake and then waits for an ack, which the test delivers with
 * applyAck from a different coroutine. Each controller gets session key s1, a VadStateHolder
 * preset with the mic open or closed, a fresh Mutex, its own Default-dispatcher scope and an ack
 * timeout. The Mic fake keeps its log in a synchronized list because the controller and the
 * polling test thread touch it from different threads.
 */
package com.rentavo.chat.transport.livekit

import com.rentavo.chat.transport.api.ServerVadAckTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.MessageDecodedEvent

// Under Robolectric: coroutines probe android.os.Build when they first recover a stack trace, which
// outside the sandbox breaks the Robolectric tests that run after this one in the same JVM.
@RunWith(RobolectricTestRunner::class)
class ServerVadControllerTest {

    /**
     * failMute throws only on a disable call and failOpen only on an enable call, and in both
     * cases after the call is logged, so a failed attempt still appears in calls.
     */
    private class Mic(private val failMute: Boolean = false, private val failOpen: Boolean = false) : MicController {
        val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        override suspend fun send(frame: LiveKitControlFrame) { calls += "send ${frame.type}" }
        override suspend fun refresh(sessionKey: String) { calls += "refresh $sessionKey" }
        override suspend fun setMicrophoneEnabled(enabled: Boolean) {
            calls += "mic $enabled"
            if (failMute && !enabled) error("mic busy")
            if (failOpen && enabled) error("mic busy")
        }
        override fun release(sessionKey: String) { calls += "release $sessionKey" }
    }

    /**
     * Copies every field of the current inputs and changes only micOpen, so each controller starts
     * from a known mic state.
     */
    private fun holder(micOpen: Boolean) = VadStateHolder().apply {
        updateState { VadInputs(it.serverVad, it.detectorReady, it.captureReady, it.captureSuspended, it.roomConnected, micOpen, it.phase) }
    }

    private fun controller(mic: Mic, micOpen: Boolean, ackTimeoutMillis: Long = 1_000) =
        ServerVadController("s1", holder(micOpen), Mutex(), mic, CoroutineScope(SupervisorJob() + Dispatchers.Default), ackTimeoutMillis)

    @Test
    fun serverVadSwitchCompletesOnTheAckAndKeepsTheMicAsItWas() = runBlocking {
        val mic = Mic()
        // A long timeout: the ack ends the wait, and a loaded machine must not time it out first
        val vad = controller(mic, micOpen = true, ackTimeoutMillis = 30_000)
        val switched = async(Dispatchers.Default) { vad.setServerVad(true) }
        // Busy-waits until the first frame has been logged, so the ack is applied only after the
        // controller has sent its request.
        while (mic.calls.isEmpty()) Thread.sleep(5)
        vad.applyAck(MessageDecodedEvent(ServerVadStatus.READY))
        assertTrue(switched.await().isSuccess)
        assertEquals(listOf("send vad_on", "mic true", "refresh s1"), mic.calls)
    }

    @Test
    fun aMicThatCannotBeRestoredOnTheAckIsMutedAndTheSessionKept() = runBlocking {
        val mic = Mic(failOpen = true)
        val vad = controller(mic, micOpen = true, ackTimeoutMillis = 5_000)
        val switched = async(Dispatchers.Default) { vad.setServerVad(true) }
        while (mic.calls.isEmpty()) Thread.sleep(5)
        vad.applyAck(MessageDecodedEvent(ServerVadStatus.READY))
        assertTrue(switched.await().isSuccess)
        // Trace: the mic was open before the switch, "mic true" throws because of failOpen, the
        // controller closes it with "mic false", then refreshes s1 and still reports success.
        assertEquals(listOf("send vad_on", "mic true", "mic false", "refresh s1"), mic.calls)
    }

    @Test
    fun missingAckMutesTheOpenMicOrReleasesTheSessionWhenMutingFails() = runBlocking {
        val mic = Mic()
        // No ack is ever applied here, so the default one-second timeout ends the wait.
        val result = controller(mic, micOpen = true).setServerVad(false)
        assertTrue(result.exceptionOrNull() is ServerVadAckTimeoutException)
        assertEquals(listOf("send vad_off", "mic false"), mic.calls)

        val stuck = Mic(failMute = true)
        controller(stuck, micOpen = true).setServerVad(true)
        // Muting throws here, so the controller falls back to releasing s1; only the calls are
        // checked, not the result.
        assertEquals(listOf("send vad_on", "mic false", "release s1"), stuck.calls)
        // An ack that arrives after the timeout no longer touches the mic.
        val late = Mic()
        // The mic starts closed, so after the timeout there is nothing to mute and only the frame
        // is logged.
        val vad = controller(late, micOpen = false)
        vad.setServerVad(true)
        vad.applyAck(MessageDecodedEvent(ServerVadStatus.UNAVAILABLE))
        assertEquals(listOf("send vad_on"), late.calls)
    }
}
