/*
 * TransportSelection is given a fake chat-infrastructure source that returns the next scripted
 * answer on each read and counts its reads. The tests can therefore see both the chosen transport
 * and how often the source was asked.
 */
package com.rentavo.domain

import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IChatInfrastructureFeature
import com.rentavo.domain.feature_toggles.TransportSelection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LoggerImpl

@RunWith(RobolectricTestRunner::class)
class TransportSelectionTest {
    /**
     * Reading past the last lambda would throw from the array index. Each test here scripts one
     * answer more than it expects to use, so a second read would return the other transport
     * instead of failing.
     */
    private fun selection(vararg answers: () -> ChatInfrastructure): Pair<TransportSelection, () -> Int> {
        var reads = 0
        val source = object : IChatInfrastructureFeature {
            override suspend fun getChatInfrastructure() = answers[reads++]()
        }
        return TransportSelection(source, LoggerImpl()) to { reads }
    }

    @Test
    fun theFirstAnswerIsKeptForTheSession() = runBlocking {
        val (transport, reads) = selection({ ChatInfrastructure.LIVEKIT }, { ChatInfrastructure.WEBSOCKET })
        assertTrue(transport.useLiveKit())
        assertTrue(transport.useLiveKit())
        assertEquals(1, reads())
    }

    @Test
    fun aFailedReadFallsBackToTheWebSocketAndStaysThere() = runBlocking {
        val (transport, reads) = selection({ error("offline") }, { ChatInfrastructure.LIVEKIT })
        // A read that throws is treated as WEBSOCKET, and the LIVEKIT answer queued after it is
        // never read.
        assertEquals(ChatInfrastructure.WEBSOCKET, transport.infrastructure())
        assertFalse(transport.useLiveKit())
        assertEquals(1, reads())
    }
}
