package unnamed

/** A voice activity detector over fixed frames of 16-bit samples. */
interface VadEngine {
    fun getAudioFormat(): AudioBuffer

    fun detectSpeech(samples: ShortArray): Boolean

    /** The microphone session that reads this engine's frames. */
    fun create(): AudioSession = AudioSession(getAudioFormat())
}
