package unnamed

/** With end of speech off: a recording only ends when it is stopped. */
class NoEndOfSpeech : ResettableGate {
    override fun isEndOfSpeech(level: Int, isSpeech: Boolean): Boolean = false

    override fun reset() = Unit
}

/**
 * Ends speech once, after speech was heard, when silence has lasted the VAD format's silence
 * threshold. A frame counts as speech only when the VAD hears speech and its level reaches
 * [volumeSilenceThreshold].
 */
class EndOfSpeechDetector(private val format: AudioBuffer, private val volumeSilenceThreshold: Int) : ResettableGate {
    private val frameMillis = format.frameSize * 1000L / format.sampleRate
    private var heardSpeech = false
    private var silentMillis = 0L
    private var ended = false

    override fun isEndOfSpeech(level: Int, isSpeech: Boolean): Boolean {
        if (isSpeech && level >= volumeSilenceThreshold) {
            heardSpeech = true
            silentMillis = 0
            return false
        }
        if (!heardSpeech || ended) return false
        silentMillis += frameMillis
        if (silentMillis < format.silenceThresholdMillis) return false
        ended = true
        return true
    }

    override fun reset() {
        heardSpeech = false
        silentMillis = 0
        ended = false
    }
}
