/*
 * Runs LiveCaptionController over virtual time: captions show as the clock reaches each start
 * time, stop empties the text for good, and a new start replaces the running sync. The clock reads
 * the test scheduler's time source, so advanceTimeBy is what moves the captions forward.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.usecase.LiveCaptionsSyncManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Caption
import unnamed.ChatConfig
import unnamed.LiveCaptionClock

/** The live captions follow the tutor's live audio as it plays out (logging goes through Android's Log). */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class LiveCaptionControllerTest {
    /**
     * Start and end times are in ms; the blank middle caption adds no extra space to the expected
     * text.
     */
    private val words = listOf(Caption(0L, 400L, "Hello"), Caption(500L, 900L, " "), Caption(1_000L, 1_400L, "there"))

    @Test
    fun captionsAppearAsTheLiveAudioReachesThemAndStopClearsThem() = runTest {
        val dispatcher = StandardTestDispatcher(testScheduler)
        val controller = LiveCaptionController(
            backgroundScope, LiveCaptionsSyncManager(), ChatConfig(dispatcher, dispatcher, dispatcher),
            LiveCaptionClock(50L, testScheduler.timeSource),
        )
        controller.start(words)
        runCurrent()
        // Hello starts at 0, so it shows as soon as the sync runs; each shown word carries a
        // leading space.
        assertEquals(" Hello", controller.captionsFlow.value)
        // At 900 ms, there (due at 1_000) is still ahead.
        advanceTimeBy(900L)
        assertEquals(" Hello", controller.captionsFlow.value)
        advanceTimeBy(200L)
        assertEquals(" Hello there", controller.captionsFlow.value)

        controller.stop()
        // Cleared at once, and no later tick brings words back.
        assertEquals("", controller.captionsFlow.value)
        advanceTimeBy(2_000L)
        assertEquals("", controller.captionsFlow.value)
    }

    @Test
    fun aNewStartDropsTheRunningSyncAndStartsOverFromTheNewCaptions() = runTest {
        val dispatcher = StandardTestDispatcher(testScheduler)
        val controller = LiveCaptionController(
            backgroundScope, LiveCaptionsSyncManager(), ChatConfig(dispatcher, dispatcher, dispatcher),
            LiveCaptionClock(50L, testScheduler.timeSource),
        )
        controller.start(words)
        advanceTimeBy(1_100L)
        assertEquals(" Hello there", controller.captionsFlow.value)

        controller.start(listOf(Caption(300L, 600L, "again")))
        runCurrent()
        // The new start clears the old text before any new caption is due.
        assertEquals("", controller.captionsFlow.value)
        // Timing restarts from the new start: again, due at 300 ms, shows at 350 ms though the
        // scheduler is already past 1_100 ms.
        advanceTimeBy(350L)
        assertEquals(" again", controller.captionsFlow.value)
    }
}
