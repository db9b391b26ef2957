/*
 * Unit-tests two gates that keep state from frame to frame. EndOfSpeechDetector answers for each
 * frame whether speech has ended. LeadingSilenceTrimmer decides whether a frame is buffered or
 * written. Calling reset clears each back to its starting behaviour.
 */
package com.rentavo.audio.recording.impl

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AudioBuffer
import unnamed.EndOfSpeechDetector
import unnamed.LeadingSilenceTrimmer

class SpeechGatesTest {
    @Test
    fun endOfSpeechFiresOnceAfterTheSilenceThresholdFollowingSpeech() {
        // 512 samples at 16 kHz is 32 ms a frame, so 100 ms of silence takes 4 frames.
        val gate = EndOfSpeechDetector(AudioBuffer(100, 16000, 512), volumeSilenceThreshold = 5)
        // Silence with no speech before it never ends speech.
        val beforeSpeech = List(10) { gate.isEndOfSpeech(0, false) }
        // A frame the VAD calls speech but too quiet counts as silence.
        val heard = listOf(gate.isEndOfSpeech(20, true), gate.isEndOfSpeech(2, true)) + List(4) { gate.isEndOfSpeech(0, false) }
        assertEquals(List(10) { false }, beforeSpeech)
        // The quiet 2 is the first silent frame, so the fourth, at 128 ms, passes 100 ms and
        // fires; the next frame gets false, so it fires once.
        assertEquals(listOf(false, false, false, false, true, false), heard)
        gate.reset()
        assertEquals(false, gate.isEndOfSpeech(0, false))
    }

    @Test
    fun leadingSilenceIsBufferedThenWrittenOnceSpeechStarts() {
        val trimmer = LeadingSilenceTrimmer(bufferDurationMillis = 320, frameSizeMillis = 32)
        assertEquals(10, trimmer.bufferLimit())
        assertEquals(FrameAction.BUFFER, trimmer.nextAction(false))
        assertEquals(false, trimmer.shouldFlushPending())
        // Speech switches the trimmer to writing.
        assertEquals(FrameAction.WRITE, trimmer.nextAction(true))
        // shouldFlushPending is true only right after that switch, so the buffered lead-in is
        // flushed a single time.
        assertEquals(listOf(true, false), listOf(trimmer.shouldFlushPending(), trimmer.shouldFlushPending()))
        // Once speech has been seen, later silent frames are written too.
        assertEquals(FrameAction.WRITE, trimmer.nextAction(false))
        trimmer.reset()
        assertEquals(FrameAction.BUFFER, trimmer.nextAction(false))
    }
}
