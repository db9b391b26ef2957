package com.rentavo.chat.transport.livekit

import unnamed.ByteSlice

class TranslatedTurnCapture(private val aacWriter: MediaCodecAacWriter) {
    @Volatile
    var recording: Boolean = false

    suspend fun finalizeFile(): Result<Unit> {
        // Cleared before waiting on the writer, which may take up to 10 s.
        recording = false
        return aacWriter.finish()
    }

    /** Queues a chunk of mic audio while recording. */
    fun write(chunk: ByteSlice) {
        if (recording) aacWriter.enqueue(chunk)
    }

    /** Stops recording and drops the writer without finishing its file. */
    fun release() {
        recording = false
        aacWriter.cancel()
    }
}
