package unnamed

/** A VAD that hears no speech, in the frames of the Silero one (512 samples at 16 kHz). */
class StubVadEngine : VadEngine {
    private val format = AudioBuffer(0, 16000, 512)

    override fun getAudioFormat(): AudioBuffer = format

    override fun detectSpeech(samples: ShortArray): Boolean = false
}
