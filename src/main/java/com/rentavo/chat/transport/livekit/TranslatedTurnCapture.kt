package com.rentavo.chat.transport.livekit

class TranslatedTurnCapture(private val aacWriter: MediaCodecAacWriter) {
    @Volatile
    var recording: Boolean = false

    suspend fun finalizeFile(): Result<Unit> {
        // Cleared before waiting on the writer, which may take up to 10 s.
        recording = false
        return aacWriter.finish()
    }
}
