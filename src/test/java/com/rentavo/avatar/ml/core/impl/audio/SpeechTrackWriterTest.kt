/*
 * Tests SpeechTrackWriter, which turns PCM samples into an utterance or returns null when it
 * refuses them. The writer hands its events to the sink given at construction. The tests queue
 * those events and run each one on the test thread, so onset and end callbacks fire only when run
 * here, in the order polled. A poll that times out returns null, and the cast then throws.
 */
package com.rentavo.avatar.ml.core.impl.audio

import com.rentavo.avatar.integration.core.impl.PcmSamples
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AudioTrackOpener
import unnamed.OnsetCallback
import unnamed.UtteranceDoneEvent
import unnamed.UtteranceEndEvent

@RunWith(RobolectricTestRunner::class)
class SpeechTrackWriterTest {
    private val events = LinkedBlockingQueue<Any>()
    /**
     * 4800 samples at 48 kHz mono last 100 ms; the values climb to 99 * 300 = 29700, which is
     * within the Short range.
     */
    private val tone = PcmSamples(ShortArray(4800) { (it % 100 * 300).toShort() }, 48_000, 1)

    @Test
    fun aGrantedUtterancePlaysOnTheTrackAndReportsItsOnsetAndEnd() {
        val writer = SpeechTrackWriter(AudioTrackOpener()) { events.add(it!!) }
        val ends = mutableListOf<UtteranceEnd>()
        var onset = 0L
        val utterance = writer.submit(tone, SpeechAudioUsage.Media) { at: Long -> onset = at }!!
        assertTrue(utterance.enqueue { end: UtteranceEnd -> ends += end })
        // Granted with no splice time: plays as soon as possible.
        utterance.start()
        val first = events.poll(10, TimeUnit.SECONDS) as OnsetCallback
        first.run()
        assertTrue(onset > 0)
        (events.poll(10, TimeUnit.SECONDS) as UtteranceDoneEvent).run()
        // The done event, when run here, delivers Played to the callback given to enqueue.
        assertEquals(listOf(UtteranceEnd.Played), ends)
        utterance.cancel()
    }

    @Test
    fun aUsageWithNoTrackEndsNeverPlayedAndLaterGoesToTheLegacyPlayer() {
        // The opener waits until the end callback is queued, then finds no track.
        val queued = java.util.concurrent.CountDownLatch(1)
        val writer = SpeechTrackWriter({ _: Int, _: Int, _: SpeechAudioUsage -> queued.await(); null }) { events.add(it!!) }
        val ends = mutableListOf<UtteranceEnd>()
        val utterance = writer.submit(tone, SpeechAudioUsage.Media, null)!!
        assertTrue(utterance.enqueue { end: UtteranceEnd -> ends += end })
        queued.countDown()
        (events.poll(10, TimeUnit.SECONDS) as UtteranceEndEvent).run()
        assertEquals(listOf(UtteranceEnd.NeverPlayed), ends)
        // Once a usage has had no track, later submits for it return null.
        assertNull(writer.submit(tone, SpeechAudioUsage.Media, null))
        // Samples no track can play are refused too.
        assertNull(SpeechTrackWriter(AudioTrackOpener()) {}.submit(PcmSamples(ShortArray(0), 48_000, 1), SpeechAudioUsage.Media, null))
    }
}
