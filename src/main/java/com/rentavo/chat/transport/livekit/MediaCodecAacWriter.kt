/*
 * Encodes PCM chunks to AAC and writes them into an MP4 file at outputPath on a background
 * coroutine. Callers enqueue chunks into an unbounded channel. The worker takes the chunks in
 * order, creates the encoder and muxer from the first chunk, and drains output after each input
 * buffer. finish closes the channel so the worker can signal end of stream and drain the rest;
 * cancel stops it at once. However the worker ends, release frees the codec and muxer, and finish
 * turns any recorded worker error into a failed Result.
 */
package com.rentavo.chat.transport.livekit

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.ByteSlice
import unnamed.ChunkBuffer

class MediaCodecAacWriter(
    outputPath: String,
    bitrate: Int,
    dispatcher: CoroutineDispatcher,
) {
    private val outputPath: String = outputPath
    private val bitrate: Int = bitrate
    private var encoder: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    private var muxerStarted: Boolean = false
    private var sampleRate: Int = 0
    private var channelCount: Int = 0
    private var presentationTimeUs: Long = 0L

    /**
     * The channel is unbounded, so trySend in enqueue never fails for lack of space; it fails only
     * once the channel is closed.
     */
    private val frameChannel: Channel<ByteSlice> = Channel(Integer.MAX_VALUE)
    private val pendingChunks: ChunkBuffer = ChunkBuffer()
    private var trackIndex: Int = -1
    private var workerError: Throwable? = null
    /**
     * Starts as soon as the writer is built. The handler stores any failure in workerError so
     * finish can report it.
     */
    private val worker: Job = CoroutineScope(Job() + dispatcher + CoroutineExceptionHandler { _, e -> workerError = e }).launch {
        // Encodes queued chunks until the channel is closed, then signals end of stream.
        for (chunk in frameChannel) {
            writeAudio(chunk)
        }
        // Skipped when no chunk ever arrived, because then there is no encoder to flush.
        if (encoder != null) {
            feedInput(ByteArray(0), endOfStream = true)
            drainEncoder(endOfStream = true)
        }
    }

    init {
        // Runs after normal completion, failure or cancellation alike, so the codec and muxer are
        // freed on every path.
        worker.invokeOnCompletion { release() }
    }

    fun drainEncoder(endOfStream: Boolean) {
        val codec = encoder ?: error("Required value was null.")
        val bufferInfo = MediaCodec.BufferInfo()
        var eosAttempts = 0
        while (true) {
            // At end of stream each call waits up to 100 ms, which gives about 10 s over 100 empty
            // results. Otherwise the method returns as soon as no output is ready.
            val outputIndex = codec.dequeueOutputBuffer(bufferInfo, if (endOfStream) 100000L else 0L)
            if (outputIndex == -1) {
                if (!endOfStream) return
                eosAttempts++
                if (eosAttempts >= 100) {
                    error("encoder did not signal end of stream")
                }
            } else {
                // The muxer can start only after its track is added from the encoder's output
                // format, so no sample is written before this branch runs.
                if (outputIndex == -2) {
                    val mux = muxer ?: error("Required value was null.")
                    trackIndex = mux.addTrack(codec.outputFormat)
                    mux.start()
                    muxerStarted = true
                    continue
                }
                if (outputIndex < 0) continue
                val outputBuffer = codec.getOutputBuffer(outputIndex) ?: error("Required value was null.")
                // Codec config buffers (flag 2), empty buffers and anything that arrives before
                // the muxer starts are released without being written.
                if ((bufferInfo.flags and 2) == 0 && bufferInfo.size > 0 && muxerStarted) {
                    outputBuffer.position(bufferInfo.offset)
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                    val mux = muxer ?: error("Required value was null.")
                    mux.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                }
                codec.releaseOutputBuffer(outputIndex, false)
                // Flag 4 marks end of stream; it is the only way the end-of-stream loop exits
                // without an error.
                if ((bufferInfo.flags and 4) != 0) return
            }
        }
    }

    fun writeAudio(chunk: ByteSlice) {
        if (encoder == null) {
            // The first chunk's offset is used as the sample rate and its length as the channel
            // count; later chunks never change them.
            sampleRate = chunk.offset
            channelCount = chunk.length
            val format = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                sampleRate,
                channelCount
            ).apply {
                setInteger(
                    "aac-profile",
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC
                )
                setInteger("bitrate", bitrate)
            }
            muxer = MediaMuxer(outputPath, 0)
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC).apply {
                configure(format, null, null, 1)
                start()
            }
        }
        feedInput(chunk.data, endOfStream = false)
        drainEncoder(endOfStream = false)
    }

    fun feedInput(pcmBytes: ByteArray, endOfStream: Boolean) {
        val codec = encoder ?: error("Required value was null.")
        var offset = 0
        while (true) {
            var inputIndex = -1
            var attempts = 0
            while (true) {
                // Allows up to 100 waits of 10 ms each, draining output in between so the encoder
                // can free input buffers.
                if (attempts >= 100) break
                val idx = codec.dequeueInputBuffer(10000L)
                if (idx >= 0) {
                    inputIndex = idx
                    break
                }
                drainEncoder(false)
                attempts++
            }
            if (inputIndex < 0) {
                error("encoder input buffer unavailable")
            }
            val inputBuf = codec.getInputBuffer(inputIndex) ?: error("Required value was null.")
            val count = minOf(inputBuf.capacity(), pcmBytes.size - offset)
            inputBuf.clear()
            inputBuf.put(pcmBytes, offset, count)
            // Only the buffer holding the final bytes carries flag 4. An empty array with
            // endOfStream queues one empty flagged buffer and returns.
            val isLast = endOfStream && offset + count >= pcmBytes.size
            val flags = if (isLast) 4 else 0
            codec.queueInputBuffer(inputIndex, 0, count, presentationTimeUs, flags)
            // Counts 2 bytes per sample. For example, 4096 bytes with 2 channels at 48000 Hz:
            // 4096/2/2 = 1024 frames, and 1024 * 1_000_000 / 48000 = 21333 µs.
            presentationTimeUs += count / 2 / channelCount * 1_000_000L / sampleRate
            offset += count
            if (!isLast) {
                drainEncoder(false)
            }
            if (offset >= pcmBytes.size) return
        }
    }

    suspend fun finish(): Result<Unit> {
        frameChannel.close()
        return try {
            // Once the closed channel lets the worker finish, any error it recorded is rethrown
            // inside runCatching and becomes the failed Result; the whole wait is capped at 10 s.
            withTimeout(10_000L) { runCatching<Unit> { worker.join(); workerError?.let { throw it } } }
        } catch (e: TimeoutCancellationException) {
            // On timeout the worker is cancelled and awaited, which runs release through the
            // completion handler.
            worker.cancelAndJoin()
            Result.failure(e)
        }
    }

    /** Queues a PCM chunk for the worker; dropped once the writer is finishing. */
    fun enqueue(chunk: ByteSlice) {
        frameChannel.trySend(chunk)
    }

    /** Stops the worker without finishing the file; the codec and muxer are released. */
    fun cancel() {
        frameChannel.close()
        worker.cancel()
    }

    fun release() {
        // Each step has its own guard so that one failure does not skip the others; nulling the
        // fields afterwards makes repeat calls do nothing.
        try { encoder?.stop() } catch (_: Throwable) {}
        try { encoder?.release() } catch (_: Throwable) {}
        try { muxer?.release() } catch (_: Throwable) {}
        encoder = null
        muxer = null
    }
}
