package com.rentavo.chat.transport.livekit

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ChatProtocolCodec
import unnamed.Logger
import unnamed.Timestamps
import unnamed.TranslatedTurnDto
import unnamed.VoiceTurnEndDto
import unnamed.deleteQuietly

/** What the student's turns need of a LiveKit room session. */
internal interface TurnMedia {
    suspend fun publish(payload: String): Result<Unit>

    suspend fun setMicrophoneEnabled(enabled: Boolean): Result<Unit>

    /** Feeds the local mic's audio to [capture] until [detachAudioSink]. */
    fun attachAudioSink(capture: TranslatedTurnCapture)

    fun detachAudioSink(token: TranslatedTurnCapture)
}

/** The recording of a translated turn, written to [path]. */
class PendingUpload(val capture: TranslatedTurnCapture, val path: String)

/**
 * The open turn: [armed] while the mic is open for a turn; [epoch] counts the turns started and
 * dropped; [pendingUpload] is the open translated turn's recording.
 */
class OutgoingTurn {
    val armed = AtomicBoolean(false)
    val epoch = AtomicInteger(0)
    val pendingUpload = AtomicReference<PendingUpload?>(null)
}

/**
 * The student's turns taken by hand, while server VAD does not own the mic: a voice turn opens the
 * mic and ends with the message index the server files the transcription under; a translated turn
 * also records the mic to a file and sends the typed text.
 */
internal class ManualTurnController(
    private val media: TurnMedia,
    private val codec: ChatProtocolCodec,
    private val markers: StoredAudioMarkerTracker,
    private val dispatcher: CoroutineDispatcher,
) {
    val outgoing = OutgoingTurn()

    suspend fun startTurn(): Result<Unit> {
        if (!outgoing.armed.compareAndSet(false, true)) {
            return Result.failure(LiveKitRoomStateException("a student turn is already open"))
        }
        outgoing.epoch.incrementAndGet()
        return media.setMicrophoneEnabled(true).onFailure { outgoing.armed.set(false) }
    }

    /** Closes the mic and asks the server to file what it heard as message [messageIndex]. */
    suspend fun stopTurn(messageIndex: Int): Result<Unit> {
        if (!outgoing.armed.compareAndSet(true, false)) {
            return Result.failure(LiveKitRoomStateException("stopTurn without an open student turn"))
        }
        media.setMicrophoneEnabled(false).onFailure { return Result.failure(it) }
        // Recorded before publishing, so the echo of this index is taken as a manual voice turn.
        markers.manualVoiceIds.add(messageIndex)
        val frame = codec.json.encodeToString(VoiceTurnEndDto.serializer(), VoiceTurnEndDto(Timestamps.now(), messageIndex))
        return media.publish(frame).onFailure { markers.manualVoiceIds.remove(messageIndex) }
    }

    /** Drops the open voice turn: the mic is closed and nothing is sent. */
    suspend fun cancelTurn() {
        if (!outgoing.armed.getAndSet(false)) return
        outgoing.epoch.incrementAndGet()
        media.setMicrophoneEnabled(false).onFailure { Logger.warn(it, "livekit-turns: closing the mic on cancel failed") }
    }

    /** Opens the mic for a translated turn and records it to [clipPath]. */
    suspend fun startTranslatedTurn(messageIndex: Int, clipPath: String): Result<Unit> {
        val upload = PendingUpload(TranslatedTurnCapture(MediaCodecAacWriter(clipPath, AAC_BITRATE, dispatcher)), clipPath)
        if (!outgoing.pendingUpload.compareAndSet(null, upload)) {
            deleteQuietly(File(clipPath))
            return Result.failure(LiveKitRoomStateException("a translated turn is already open"))
        }
        Logger.debug("livekit-turns: translated turn for message %d", messageIndex)
        upload.capture.recording = true
        media.attachAudioSink(upload.capture)
        return media.setMicrophoneEnabled(true).onFailure {
            if (outgoing.pendingUpload.compareAndSet(upload, null)) discard(upload)
        }
    }

    /** Sends the student's typed [text] for the translated turn of message [messageIndex]. */
    suspend fun submitTranslatedTurn(messageIndex: Int, text: String): Result<Unit> {
        val frame = codec.json.encodeToString(TranslatedTurnDto.serializer(), TranslatedTurnDto(Timestamps.now(), messageIndex, text))
        return media.publish(frame)
    }

    /** Closes the mic and finishes the translated turn's recording file. */
    suspend fun finishTranslatedTurn(): Result<Unit> {
        val upload = outgoing.pendingUpload.getAndSet(null)
            ?: return Result.failure(LiveKitRoomStateException("finishTranslatedTurn without an open translated turn"))
        media.detachAudioSink(upload.capture)
        val micClosed = media.setMicrophoneEnabled(false)
        return upload.capture.finalizeFile().also { written ->
            if (written.isFailure) deleteQuietly(File(upload.path))
        }.mapCatching { micClosed.getOrThrow() }
    }

    /** Drops the open translated turn and its recording. */
    suspend fun cancelTranslatedTurn() {
        val upload = outgoing.pendingUpload.getAndSet(null) ?: return
        media.setMicrophoneEnabled(false).onFailure { Logger.warn(it, "livekit-turns: closing the mic on cancel failed") }
        discard(upload)
    }

    /** Stops [upload]'s recording and deletes its file. */
    fun discard(upload: PendingUpload) {
        upload.capture.recording = false
        media.detachAudioSink(upload.capture)
        upload.capture.release()
        deleteQuietly(File(upload.path))
    }

    private companion object {
        const val AAC_BITRATE = 64_000
    }
}
