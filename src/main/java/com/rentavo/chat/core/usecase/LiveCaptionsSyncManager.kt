/*
 * Builds a running transcript from timed captions as audio plays, and sends it to a flow collector
 * each time it changes. One mutex guards all the state: updateCaptions loads words and resets
 * progress, syncWithAudioProgress adds the words that have started, and resetCaptions clears
 * everything.
 */
package com.rentavo.chat.core.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Caption
import unnamed.LogHolder

internal class LiveCaptionsSyncManager {
    val mutex = Mutex()
    var transcript: String = ""
    var captionIndex: Int = 0
    var captions: List<Caption> = emptyList()
    /**
     * -1 means no sync has happened yet, so a first position of 0 or more never counts as a
     * backward seek.
     */
    var lastSyncPositionMs: Long = -1

    /**
     * Stops at the first caption that starts after positionMs, so it relies on start-time order.
     * With captions at 0, 400 and 900 ms and a position of 500, it adds two words and leaves
     * captionIndex at 2.
     */
    fun appendCaptionsUpTo(positionMs: Long) {
        while (captionIndex < captions.size && captions[captionIndex].startTimeMillis <= positionMs) {
            val caption = captions[captionIndex]
            // Each word gets a leading space, so the result looks like " hello world".
            transcript = "$transcript ${caption.word.trim()}"
            captionIndex++
        }
    }

    suspend fun resetCaptions() {
        mutex.withLock {
            transcript = ""
            captionIndex = 0
            lastSyncPositionMs = -1
            captions = emptyList()
        }
    }

    suspend fun syncWithAudioProgress(
        positionMs: Long,
        outputStream: FlowCollector<String>,
    ) {
        mutex.withLock {
            val previousTranscript = transcript
            // Playback moved backwards: rebuild the transcript from the start.
            if (positionMs < lastSyncPositionMs) {
                transcript = ""
                captionIndex = 0
            }
            appendCaptionsUpTo(positionMs)
            lastSyncPositionMs = positionMs
            // Calling this again with the same position adds nothing, so nothing is emitted.
            if (transcript != previousTranscript) {
                outputStream.emit(transcript)
            }
        }
    }

    suspend fun updateCaptions(captions: List<Caption>) {
        mutex.withLock {
            transcript = ""
            captionIndex = 0
            lastSyncPositionMs = -1
            this.captions = emptyList()
            // Blank words are dropped so they cannot add stray spaces to the transcript.
            val filtered = captions.filter { it.word.trim().isNotEmpty() }
            this.captions = filtered
            LogHolder.logger.debug("captions updated, size ${filtered.size}")
        }
    }
}
