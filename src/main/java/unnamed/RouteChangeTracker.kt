package unnamed

import android.media.AudioFormat
import android.media.AudioRouting
import android.media.AudioTimestamp
import android.media.AudioTrack
import android.os.Build
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The speech output track: its format and buffer, the timestamp it reports into, and whether its
 * route changed since the writer last looked (a new route makes earlier timestamps meaningless).
 */
class RouteChangeTracker(
    @JvmField val audioTrack: AudioTrack,
    @JvmField val channels: Int,
    @JvmField val bufferFrames: Int,
    /** The platform minimum in frames, to which the start threshold is lowered. */
    @JvmField val startThresholdFrames: Int,
) {
    @JvmField val sampleRateHz: Int = audioTrack.sampleRate
    @JvmField val timestamp = AudioTimestamp()
    /** The track's latency, taken as its whole buffer queued ahead of the playhead. */
    @JvmField val latencyFrames: Long = bufferFrames.toLong()
    @JvmField val routeChanged = AtomicBoolean(false)

    private val routingListener = AudioRouting.OnRoutingChangedListener { routeChanged.set(true) }

    // The head position wraps at 2^32 frames; it is read as unsigned and carried over.
    private var lastHead = 0L
    private var wraps = 0L

    init {
        audioTrack.addOnRoutingChangedListener(routingListener, null)
    }

    /** Frames played since the track was opened or flushed. */
    fun getFramePosition(): Long {
        val head = audioTrack.playbackHeadPosition.toLong() and 0xFFFFFFFFL
        if (head < lastHead && lastHead - head > 0x7FFFFFFFL) wraps++
        lastHead = head
        return (wraps shl 32) + head
    }

    fun release() {
        audioTrack.removeOnRoutingChangedListener(routingListener)
        audioTrack.release()
    }
}

/**
 * Opens a streaming 16-bit output track for a rate, a channel count and a usage, or gives null
 * when the platform refuses it (the failure is logged).
 */
class AudioTrackOpener : (Int, Int, SpeechAudioUsage) -> RouteChangeTracker? {
    override fun invoke(sampleRateHz: Int, channels: Int, usage: SpeechAudioUsage): RouteChangeTracker? = runCatching {
        // Any count of 2 or more opens a stereo track, and 0 or 1 opens mono.
        val stereo = channels >= 2
        val channelCount = if (stereo) 2 else 1
        val channelMask = if (stereo) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO
        val minBufferSize = AudioTrack.getMinBufferSize(sampleRateHz, channelMask, AudioFormat.ENCODING_PCM_16BIT)
        // A zero or negative value is an error code from the platform, so no track is built.
        require(minBufferSize > 0) { "no minimum buffer for ${sampleRateHz}Hz x$channelCount ($minBufferSize)" }
        // The track gets four times the platform minimum; a 3840-byte minimum gives a 15360-byte buffer.
        val bufferSizeBytes = minBufferSize * 4
        val track = AudioTrack.Builder()
            .setAudioAttributes(usage.toAudioAttributes())
            .setAudioFormat(AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(sampleRateHz).setChannelMask(channelMask).build())
            .setTransferMode(AudioTrack.MODE_STREAM)
            .setBufferSizeInBytes(bufferSizeBytes)
            .build()
        // An uninitialized track is released here because the caller never receives it.
        if (track.state != AudioTrack.STATE_INITIALIZED) {
            track.release()
            throw IllegalStateException("AudioTrack did not initialize")
        }
        val bytesPerFrame = channelCount * 2
        // Lowering the start threshold needs API 31; a failure there is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            runCatching { track.setStartThresholdInFrames(minBufferSize / bytesPerFrame) }
                .onFailure { Logger.warn(it, "av-sync: start threshold not lowered") }
        }
        // If the reported size is not positive, the requested byte size in frames is used instead.
        val bufferFrames = track.bufferSizeInFrames.takeIf { it > 0 } ?: (bufferSizeBytes / bytesPerFrame)
        RouteChangeTracker(track, channelCount, bufferFrames, minBufferSize / bytesPerFrame)
    }.onFailure { Logger.warn(it, "av-sync: AudioTrack open failed") }.getOrNull()
}
