/*
 * Checks how RemotePlayoutFlows merges local speech with remote playback: a playing remote clip
 * reads as Speaking, otherwise the local speech state passes through.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RemotePlayoutFlowsTest {

    @Test
    fun aPlayingRemoteClipCountsAsRentavoSpeakingOtherwiseTheLocalSpeechStands() = runBlocking {
        val speech = MutableStateFlow(RentavoSpeech.Idle)
        val remotePlaying = MutableStateFlow(false)
        val combined = RemotePlayoutFlows.combineWithRemotePlayout(speech, remotePlaying)

        // Each first() takes the current combined value, since both inputs are state flows.
        assertEquals(RentavoSpeech.Idle, combined.first())
        remotePlaying.value = true
        assertEquals(RentavoSpeech.Speaking, combined.first())
        remotePlaying.value = false
        // With remote playback off again, Loading comes straight from the local speech.
        speech.value = RentavoSpeech.Loading
        assertEquals(RentavoSpeech.Loading, combined.first())
    }
}
