package unnamed

import android.annotation.SuppressLint
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * The microphone, read in frames of [bufferSize] 16-bit mono samples at [sampleRate]: the frames a
 * VAD of [format] takes.
 */
@SuppressLint("MissingPermission")
class AudioSession(format: AudioBuffer) {
    @JvmField val sampleRate: Int = format.sampleRate
    @JvmField val bufferSize: Int = format.frameSize

    @JvmField val recorder: AudioRecord = AudioRecord(
        MediaRecorder.AudioSource.MIC,
        sampleRate,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        // Room for at least two frames of 2-byte samples.
        maxOf(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), bufferSize * 4),
    )

    /** The input device asked for, or null for the default microphone. */
    @Volatile
    var preferredDevice: AudioDeviceInfo? = null
        private set

    val preferredDeviceType: Int? get() = preferredDevice?.type

    /** Routes the recording to [device] (null: the default microphone); false when it is refused. */
    fun tryFallback(device: AudioDeviceInfo?): Boolean {
        val applied = recorder.setPreferredDevice(device)
        if (applied) preferredDevice = device
        return applied
    }
}
