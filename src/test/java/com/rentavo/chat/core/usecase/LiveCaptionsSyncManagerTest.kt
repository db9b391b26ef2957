/*
 * Checks that the caption manager emits a growing transcript as audio plays: each caption reached
 * adds its trimmed text after a space, blank captions add nothing, a position still inside the
 * last caption emits nothing new, moving back rebuilds the text from the start, and new captions
 * start a fresh transcript.
 */
package com.rentavo.chat.core.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.Caption

class LiveCaptionsSyncManagerTest {
    private val shown = mutableListOf<String>()
    /**
     * Records every transcript emitted, in order, for the final assertion.
     */
    private val screen = FlowCollector<String> { shown += it }

    @Test
    fun captionsFollowTheAudioPosition() = runBlocking {
        val manager = LiveCaptionsSyncManager()
        manager.updateCaptions(listOf(Caption(0, 300, "Hello"), Caption(300, 600, " "), Caption(600, 900, "world ")))
        manager.syncWithAudioProgress(100, screen)
        manager.syncWithAudioProgress(200, screen) // same caption: nothing new
        // At 650 the blank caption is passed and "world " is reached, giving " Hello world" with
        // no double space or trailing space.
        manager.syncWithAudioProgress(650, screen)
        assertEquals(listOf(" Hello", " Hello world"), shown)
    }

    @Test
    fun seekingBackRebuildsTheTranscriptAndNewCaptionsStartOver() = runBlocking {
        val manager = LiveCaptionsSyncManager()
        manager.updateCaptions(listOf(Caption(0, 300, "Hi"), Caption(400, 700, "there")))
        manager.syncWithAudioProgress(500, screen)
        // Moving back to 100 rebuilds from the start, dropping "there" because its caption begins
        // at 400.
        manager.syncWithAudioProgress(100, screen)
        // New captions replace the old transcript rather than extending it, so position 0 gives "
        // Bye" alone.
        manager.updateCaptions(listOf(Caption(0, 300, "Bye")))
        manager.syncWithAudioProgress(0, screen)
        assertEquals(listOf(" Hi there", " Hi", " Bye"), shown)
    }
}
