package com.rentavo.presentation.features.chat

import com.rentavo.app.R
import com.rentavo.domain.ChatConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.ConnectedState
import unnamed.DisconnectedState
import unnamed.LoggerImpl

/** The hands-free hint under the mic, as the chat view model reads it to resume capture. */
class CapturePartImplTest {
    private val part = CapturePartImpl(ChatConnectionState(LoggerImpl()))
    private val handsFree = ConnectedState(false)

    @Test
    fun hintFollowsHandsFreeListeningAndRentavosSpeech() {
        assertEquals(R.string.str_listening, part.statusHintFor(handsFree, true, true, RentavoSpeech.Idle, true, true))
        assertEquals(R.string.str_tap_to_resume, part.statusHintFor(handsFree, false, false, RentavoSpeech.Idle, true, false))
        // Rentavo speaking or loading, capture starting, or nothing said yet: no hint, the view model waits.
        assertNull(part.statusHintFor(handsFree, false, false, RentavoSpeech.Speaking, true, true))
        assertNull(part.statusHintFor(handsFree, false, false, RentavoSpeech.Loading, true, true))
        assertNull(part.statusHintFor(handsFree, false, true, RentavoSpeech.Idle, true, true))
        assertNull(part.statusHintFor(handsFree, false, false, RentavoSpeech.Idle, false, false))
        // Outside hands-free mode there is no hands-free hint.
        assertNull(part.statusHintFor(DisconnectedState(false), true, true, RentavoSpeech.Idle, true, true))
    }
}
