package com.renronor.vad.silero

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import com.renronor.vad.silero.utils.AudioUtils
import com.renronor.vad.silero.utils.TensorMap
import java.io.Closeable

/**
 * The Silero voice activity model on ONNX Runtime: each frame of [frameSize] samples at
 * [sampleRate] gives a speech probability, carried over frames through the model's state.
 * Speech is reported once it lasts longer than [speechDurationMs] and ends once silence lasts
 * longer than [silenceDurationMs].
 */
class VadSilero(
    model: ByteArray,
    val sampleRate: Int = 16000,
    val frameSize: Int = 512,
    speechDurationMs: Int = 50,
    silenceDurationMs: Int = 300,
    private val threshold: Float = 0.5f,
) : Closeable {
    private val env = OrtEnvironment.getEnvironment()
    private val session: OrtSession = env.createSession(model, OrtSession.SessionOptions())
    private var state = Array(2) { Array(1) { FloatArray(128) } }

    private val maxSpeechFramesCount = AudioUtils.getFramesCount(sampleRate, frameSize, speechDurationMs)
    private val maxSilenceFramesCount = AudioUtils.getFramesCount(sampleRate, frameSize, silenceDurationMs)
    private var speechFramesCount = 0
    private var silenceFramesCount = 0

    fun isSpeech(audio: ShortArray): Boolean = isContinuousSpeech(predict(AudioUtils.toFloatArray(audio)))

    fun isSpeech(audio: ByteArray): Boolean = isContinuousSpeech(predict(AudioUtils.toFloatArray(audio)))

    /** True when the model's speech probability for this frame is above the threshold. */
    @Suppress("UNCHECKED_CAST")
    private fun predict(audio: FloatArray): Boolean =
        TensorMap<String, OnnxTensor>().use { inputs ->
            with(inputs) {
                "input" to OnnxTensor.createTensor(env, arrayOf(audio))
                "state" to OnnxTensor.createTensor(env, state)
                "sr" to OnnxTensor.createTensor(env, longArrayOf(sampleRate.toLong()))
            }
            session.run(inputs).use { outputs ->
                state = outputs[1].value as Array<Array<FloatArray>>
                (outputs[0].value as Array<FloatArray>)[0][0] > threshold
            }
        }

    private fun isContinuousSpeech(isSpeech: Boolean): Boolean {
        if (isSpeech) {
            if (speechFramesCount <= maxSpeechFramesCount) speechFramesCount++
            if (speechFramesCount > maxSpeechFramesCount) {
                silenceFramesCount = 0
                return true
            }
        } else {
            if (silenceFramesCount <= maxSilenceFramesCount) silenceFramesCount++
            if (silenceFramesCount > maxSilenceFramesCount) {
                speechFramesCount = 0
                return false
            } else if (speechFramesCount > maxSpeechFramesCount) {
                return true
            }
        }
        return false
    }

    override fun close() = session.close()
}
