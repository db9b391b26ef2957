/*
 * Wraps VadSilero with a fixed format of 16 kHz and 512-sample frames and answers speech or not
 * for each frame. The model file is read from assets once, in the constructor.
 */
package unnamed

import android.content.Context
import com.renronor.vad.silero.VadSilero

/** The Silero VAD, its model read from the app's assets; speech ends after [silenceThresholdMillis]. */
class SileroVadEngine(context: Context, silenceThresholdMillis: Long) : VadEngine {
    /**
     * 512 samples at 16000 Hz is 32 ms per frame. Callers get this format from getAudioFormat, so
     * it must match what the VAD below is built with.
     */
    private val format = AudioBuffer(silenceThresholdMillis, 16000, 512)
    private val vad = VadSilero(
        context.assets.open(MODEL_FILE).use { it.readBytes() },
        sampleRate = format.sampleRate,
        frameSize = format.frameSize,
        silenceDurationMs = silenceThresholdMillis.toInt(),
    )

    override fun getAudioFormat(): AudioBuffer = format

    override fun detectSpeech(samples: ShortArray): Boolean = vad.isSpeech(samples)

    companion object {
        const val MODEL_FILE = "silero_vad.onnx"
    }
}
