package com.rentavo.audio.recording.impl

import android.media.AudioDeviceInfo
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.CompletableDeferred
import unnamed.AudioSession
import unnamed.AudioStats
import unnamed.EncodedFrame
import unnamed.LogHolder
import unnamed.RecordingDiagnostics
import unnamed.ResettableGate
import unnamed.SilenceTrimmer
import unnamed.VadEngine

/**
 * Records microphone audio into an AAC (M4A) file through [MediaCodec] and [MediaMuxer].
 */
class AacAudioRecorder(
    @JvmField val outputPath: String,
    @JvmField val onBufferReady: (Any) -> Unit,
    @JvmField val onReady: () -> Unit,
    @JvmField val vad: VadEngine,
    @JvmField val endOfSpeechDetector: ResettableGate,
    @JvmField val onFallback: () -> Unit,
    @JvmField val silenceTrimmer: SilenceTrimmer,
) {
    @JvmField val audioSession: AudioSession = vad.create()
    @JvmField @Volatile var recordingState: Int = AudioRecord.RECORDSTATE_STOPPED
    @JvmField @Volatile var deviceId: Int? = null
    @JvmField @Volatile var deviceType: Int? = null

    @JvmField @Volatile var recording: Boolean = false
    @JvmField @Volatile var recordingJob: CompletableDeferred<Unit>? = null

    // Capture counters, reset on every start.
    @JvmField var sampleCount: Long = 0
    @JvmField var readFailures: Int = 0
    @JvmField var fallbackApplied: Boolean = false

    @JvmField val stats: AudioStats = AudioStats()
    @JvmField @Volatile var session: RecordingDiagnostics? = null

    @JvmField var encoder: MediaCodec? = null
    @JvmField var muxer: MediaMuxer? = null
    /**
     * -1 means no track has been added yet.
     */
    @JvmField var trackIndex: Int = -1
    @JvmField var muxerStarted: Boolean = false
    @JvmField var outputFormat: android.media.MediaFormat? = null

    // Encoded frames kept until flushBufferedFrames() writes them to the muxer.
    @JvmField val pendingFrames = ArrayList<EncodedFrame>()
    @JvmField var muxedFrames: Int = 0

    fun startRecording() {
        LogHolder.info("🎤 Start(aac) recording")
        audioSession.recorder.startRecording()
        // If the state query throws, RECORDSTATE_STOPPED is used.
        recordingState = runCatching { audioSession.recorder.getRecordingState() }.getOrDefault(AudioRecord.RECORDSTATE_STOPPED)
        deviceId = null
        deviceType = null
        recording = true
        sampleCount = 0
        readFailures = 0
        fallbackApplied = false
        muxedFrames = 0
        val job = CompletableDeferred<Unit>()
        recordingJob = job
        // Counters are reset before the thread starts so it never sees values from the previous
        // run.
        Thread(RecordingLoop(this, job)).start()
    }

    suspend fun stopRecording() {
        LogHolder.info("🎤 Stop(aac) recording")
        recording = false
        // Clears the handle only if it still points at the awaited job and that job finished, so a
        // job installed by a later start is never dropped.
        recordingJob?.let { job -> try { job.await() } finally { if (job.isCompleted && recordingJob === job) recordingJob = null } }
    }

    /** Stops and releases the AudioRecord, the encoder and the muxer, then resets the
     *  muxer state. Returns the failure of finalising the muxer, if any. */
    fun stopAndRelease(): Throwable? {
        val recorder = audioSession.recorder
        // Each step is isolated so one failure never skips the later releases.
        runCatching { recorder.stop() }.onFailure { err ->
            LogHolder.logger.warn(err, "🎤 Failed to stop AudioRecord")
        }
        runCatching { recorder.release() }.onFailure { err ->
            LogHolder.error(err, "🎤 Failed to release AudioRecord")
        }
        runCatching { encoder?.release() }.onFailure { err ->
            LogHolder.error(err, "🎤 Failed to release AAC encoder")
        }
        encoder = null
        var failure: Throwable? = null
        // The muxer is stopped only after it started and received at least one sample. Otherwise
        // it is just released. Only a stop failure is returned.
        if (muxerStarted && muxedFrames > 0) {
            val result = runCatching { muxer?.stop() }.onFailure { err -> LogHolder.error(err, "🎤 Failed to finalize AAC muxer") }
            failure = result.exceptionOrNull()
        }
        runCatching { muxer?.release() }.onFailure { err -> LogHolder.error(err, "🎤 Failed to release AAC muxer") }
        muxer = null
        trackIndex = -1
        muxerStarted = false
        outputFormat = null
        pendingFrames.clear()
        // Reset so the next recording does not inherit the trim index.
        leadingSilenceFrames = -1
        return failure
    }

    /** Index of the first buffered frame kept when leading silence is trimmed; -1 when unset. */
    @JvmField var leadingSilenceFrames: Int = -1

    @Throws(IOException::class)
    fun prepareEncoder() {
        val session = audioSession
        val mediaFormat = android.media.MediaFormat.createAudioFormat(
            "audio/mp4a-latm",
            session.sampleRate,
            1,
        ).apply {
            // AAC-LC profile.
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, 32_000)
            // Input buffers are allowed twice the session buffer size.
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, session.bufferSize * 2)
        }
        val codec = MediaCodec.createEncoderByType("audio/mp4a-latm")
        codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        codec.start()
        encoder = codec
        // The muxer is created here but started only once the encoder's output format is known.
        muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    }

    /** Feed PCM into the AAC encoder and drain whatever it has ready. */
    fun feedEncoder(
        bytes: ByteArray,
        endOfStream: Boolean,
        toMuxer: Boolean,
    ) {
        val codec = encoder ?: return
        var slot = codec.dequeueInputBuffer(10_000L)
        if (endOfStream) {
            // Guarantee the EOS marker lands in the codec: keep draining output
            // until an input buffer slot frees.
            var tries = 0
            // Each wait is at most 10 ms, so this gives up after about 1 s of full input slots.
            // Draining in between frees slots.
            while (slot < 0) {
                if (++tries >= 100) {
                    error("Timed out waiting for an input buffer to queue AAC end-of-stream")
                }
                drainEncoder(endOfStreamSeen = false, toMuxer = toMuxer)
                slot = codec.dequeueInputBuffer(10_000L)
            }
        }
        if (slot >= 0) {
            val buffer = codec.getInputBuffer(slot)!!
            buffer.clear()
            // Timestamp from samples consumed, e.g. sampleCount 16000 at 16000 Hz gives 1_000_000
            // µs.
            val ptsUs = (sampleCount * 1_000_000L) / audioSession.sampleRate
            val flags = if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
            // An end-of-stream buffer carries the final PCM, if any, along with the flag.
            buffer.put(bytes)
            codec.queueInputBuffer(slot, 0, bytes.size, ptsUs, flags)
        } else {
            // No clean slot means the encoder is backpressured — drop this buffer.
            stats.extraCount++
        }
        drainEncoder(endOfStreamSeen = endOfStream, toMuxer = toMuxer)
    }

    /** Drain the encoder's output queue. Non-blocking unless [endOfStreamSeen]
     *  (in which case we keep polling until the encoder signals EOS). Output goes
     *  to the muxer when [toMuxer] is true, otherwise into [pendingFrames]. */
    fun drainEncoder(
        endOfStreamSeen: Boolean,
        toMuxer: Boolean,
    ) {
        val codec = encoder ?: return
        val info = MediaCodec.BufferInfo()
        var emptyEosRetries = 0

        while (true) {
            val slot = codec.dequeueOutputBuffer(info, if (endOfStreamSeen) 10_000L else 0L)
            when {
                slot >= 0 -> {
                    try {
                        // Codec-config buffers are skipped. The muxer gets that data from the
                        // track format passed to addTrack.
                        val isConfig = (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
                        if (info.size > 0 && !isConfig) {
                            val data = requireNotNull(codec.getOutputBuffer(slot))
                            if (toMuxer) {
                                startMuxer(codec)
                                muxer?.writeSampleData(trackIndex, data, info)
                                muxedFrames++
                            } else {
                                val copy = ByteArray(info.size)
                                data.get(copy)
                                // The bytes are copied because the output slot goes back to the
                                // codec in the finally block and can be reused. The copied info
                                // uses offset 0 to match the new array.
                                data.rewind()
                                val infoCopy = MediaCodec.BufferInfo()
                                infoCopy.set(0, info.size, info.presentationTimeUs, info.flags)
                                // Keep at most computeFramesPerBuffer() frames, dropping the oldest.
                                val cap = computeFramesPerBuffer()
                                // Int.MAX_VALUE means no limit. Otherwise the oldest frame is
                                // evicted before adding, so the list never grows past the cap
                                // (or past one frame when the cap is 0).
                                if (cap != Int.MAX_VALUE && pendingFrames.isNotEmpty() && pendingFrames.size >= computeFramesPerBuffer()) pendingFrames.removeAt(0)
                                pendingFrames.add(EncodedFrame(copy, infoCopy))
                            }
                        }
                    } finally {
                        // Released in finally so the slot returns to the codec even if writing or
                        // copying throws.
                        codec.releaseOutputBuffer(slot, false)
                    }
                    if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return
                    // Any real output counts as progress, so the empty-poll budget starts again.
                    emptyEosRetries = 0
                }
                slot == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> outputFormat = codec.outputFormat
                // After end-of-stream each empty poll blocks up to 10 ms, so 100 empty polls give
                // a bound of about 1 s.
                endOfStreamSeen -> if (++emptyEosRetries >= 100) {
                    error("Timed out waiting for AAC encoder end-of-stream")
                }
                else -> return
            }
        }
    }

    /** Add the audio track and start the muxer, exactly once. */
    fun startMuxer(codec: MediaCodec) {
        // The track must be added before the muxer starts, and no track can be added afterwards,
        // so this runs once.
        if (muxerStarted || trackIndex >= 0) return
        // Prefers the format captured at INFO_OUTPUT_FORMAT_CHANGED.
        val format = outputFormat ?: codec.outputFormat
        trackIndex = checkNotNull(muxer).addTrack(format)
        checkNotNull(muxer).start()
        muxerStarted = true
    }

    /** Flush every buffered encoded frame to the muxer. If [endOfStream] is true
     *  and [leadingSilenceFrames] is set, the frames before that index are dropped. */
    fun flushBufferedFrames(endOfStream: Boolean) {
        val m = muxer ?: return
        val codec = encoder ?: return
        // Drop the leading silence frames when an index was set.
        val startIndex =
            if (endOfStream && leadingSilenceFrames >= 0) {
                LogHolder.info("🎤 AAC: Trimming $leadingSilenceFrames leading silence frames from ${pendingFrames.size} total")
                leadingSilenceFrames
            } else {
                0
            }
        // If trimming leaves nothing, the muxer is not started and nothing is written.
        if (startIndex >= pendingFrames.size) {
            pendingFrames.clear()
            return
        }
        startMuxer(codec)
        for (i in startIndex until pendingFrames.size) {
            val frame = pendingFrames[i]
            // Frames are written in buffered order, each with its own timestamp.
            m.writeSampleData(trackIndex, ByteBuffer.wrap(frame.data), frame.bufferInfo)
            muxedFrames++
        }
        pendingFrames.clear()
    }

    /** Number of encoded frames to keep buffered. A limit of 0 or `Int.MAX_VALUE`
     *  is returned unchanged; any other result is at least 1. */
    fun computeFramesPerBuffer(): Int {
        val cap = silenceTrimmer.bufferLimit()
        return when (cap) {
            0, Int.MAX_VALUE -> cap
            else -> {
                // Example: bufferSize 2048 gives 0.5, and cap 10 gives 20 frames. With bufferSize
                // 256 it is 4.0, and cap 1 gives 0, raised to 1.
                val framesPerSecond = 1024.0f / audioSession.bufferSize
                (cap / framesPerSecond)
                    .toInt()
                    .coerceAtLeast(1)
            }
        }
    }

    /** Switches to the default microphone after repeated read failures on a
     *  Bluetooth SCO or BLE headset route. */
    fun checkFallback() {
        // Fallback happens at most once per recording. startRecording clears the flag.
        if (fallbackApplied) return
        val routeId = audioSession.preferredDeviceType
        val isBluetooth = (routeId == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) || (routeId == AudioDeviceInfo.TYPE_BLE_HEADSET)
        if (!isBluetooth) return
        // At least 8 read failures are needed before switching.
        if (readFailures < 8) return
        if (audioSession.tryFallback(null)) {
            fallbackApplied = true
            LogHolder.warn("🎤 Applied fallback to default microphone after $readFailures read failures")
            // The count restarts so failures on the new route are judged afresh.
            readFailures = 0
            onFallback()
        } else {
            LogHolder.warn("🎤 Failed to fallback to default microphone after read failures")
        }
    }
}
