package com.rentavo.presentation.features.how_to_say

import com.rentavo.app.Base64FileStore
import com.rentavo.audio.recording.SmallAudioFileException
import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.core.repository.ChatRepositoryImpl
import com.rentavo.chat.transport.api.EmptyRecordingException
import com.rentavo.chat.transport.api.ManualTurns
import com.rentavo.chat.transport.livekit.LiveKitTranslatedStudentTurn
import com.rentavo.presentation.features.chat.ServerVadCoordinator
import com.rentavo.presentation.recorder.RecordingDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AppFileStore
import unnamed.HowToSayDependencies
import unnamed.HowToSayTurn
import unnamed.Logger
import unnamed.PendingBubble
import unnamed.SuspendAction
import java.io.File
import java.util.UUID

/**
 * Voice-turn owner for the How to Say flow. Owns [activeTurn] from start
 * through finish under the [mutex]-guarded lifecycle, and sends the captured
 * audio through [transport].
 */
internal class TransportHowToSayTurn(
    private val transport: LiveKitTranslatedStudentTurn,
    private val chat: ServerVadCoordinator,
    private val turnConfig: TransportSessionCapabilitiesProvider,
    private val filesProvider: AppFileStore,
    private val recorder: RecordingDelegate,
    private val repository: ChatRepositoryImpl,
    private val dependencies: HowToSayDependencies,
    private val scope: CoroutineScope,
) : HowToSayTurn {

    /** Handle to the in-flight turn, obtained from [chat]. */
    private var activeTurn: SuspendAction? = null

    /** Consecutive too-small recordings, reset on the next real one. */
    private var tooSmallCount = 0

    /**
     * The coroutine running a turn's `transport.finish()`, so a teardown
     * [cancel] can interrupt a finalization that has not returned yet.
     */
    @Volatile
    private var recordingJob: Job? = null

    private val mutex = Mutex()

    /**
     * Returns the error for a too-small recording, advancing the
     * consecutive-small count; null when the recording is large enough.
     */
    internal suspend fun checkNotTooSmall(bubble: PendingBubble): SmallAudioFileException? {
        val config = recorder.outputConfig()
        // A file exactly at the minimum counts as large enough. With a minimum of 1000 bytes,
        // sizes 500 and 400 give counts 1 and 2, then 1200 resets the count to 0.
        if (File(bubble.audio.audioPath.path).length() >= config.minFileSizeBytes) {
            tooSmallCount = 0
            return null
        }
        return SmallAudioFileException(
            minSizeBytes = config.minFileSizeBytes,
            consecutiveCount = ++tooSmallCount,
        )
    }

    /** Ends the active turn's handle and drops it. */
    private suspend fun cancelActiveTurn() {
        val handle = activeTurn ?: return
        // The handle is cleared before it is released, so it is dropped even if release() throws,
        // and a second call finds nothing to end.
        activeTurn = null
        handle.release()
    }

    /**
     * Every outcome, whether success, failure or cancellation, ends the turn in the finally block,
     * so each started turn needs a new start() afterwards.
     */
    override suspend fun finish(service: String): Result<Unit> {
        return mutex.withLock {
            if (activeTurn == null) {
                // withLock is inline, so this return still releases the mutex.
                return Result.failure(IllegalStateException("how to say turn not started"))
            }
            var recording: PendingBubble? = null
            var persisted = false
            var submitted = false
            // This is set while holding the lock, so cancel() only sees a job that is inside
            // finish.
            recordingJob = currentCoroutineContext()[Job]
            try {
                val finished = transport.finish()
                val finishError = finished.exceptionOrNull()
                if (finishError != null) {
                    Logger.warn(finishError, "how-to-say: voice turn failed to finalize")
                    // An empty recording is reported like a too-small file and counts toward the
                    // same consecutive total.
                    if (finishError is EmptyRecordingException) {
                        Result.failure<Unit>(
                            SmallAudioFileException(
                                minSizeBytes = recorder.outputConfig().minFileSizeBytes,
                                consecutiveCount = ++tooSmallCount,
                            ),
                        )
                    } else {
                        Result.failure(finishError)
                    }
                } else {
                    val bubble = finished.getOrThrow()
                    recording = bubble
                    val tooSmall = checkNotTooSmall(bubble)
                    if (tooSmall != null) {
                        Result.failure(tooSmall)
                    } else {
                        persisted = true
                        // The audio is stored locally before it is sent; if storing fails, it is
                        // never submitted.
                        val stored = repository.persistTranslatedVoiceTurn(bubble.messageIndex, bubble.audio)
                        val storeError = stored.exceptionOrNull()
                        if (storeError != null) {
                            Logger.e(storeError, "how-to-say: voice turn not stored locally, not sent")
                            persisted = false
                            Result.failure(storeError)
                        } else {
                            val sent = transport.submit(bubble.messageIndex, service)
                            val sendError = sent.exceptionOrNull()
                            if (sendError != null) {
                                Logger.warn(sendError, "how-to-say: voice turn failed to send")
                                Result.failure(sendError)
                            } else {
                                submitted = true
                                dependencies.inputPanelState.setAwaitingResponse(true)
                                dependencies.chatSoundPlayer.playRentavoStartThinking()
                                Result.success(Unit)
                            }
                        }
                    }
                }
            } finally {
                // Cleanup must also run when the finalization was cancelled.
                withContext(NonCancellable) {
                    recordingJob = null
                    cancelActiveTurn()
                }
            }
        }
    }

    override suspend fun isTransportRecorded(): Boolean =
        turnConfig.current().manualTurns == ManualTurns.TransportManaged

    override fun release() {
        // release() cannot suspend, so it launches cancel() and returns before cancel() completes.
        scope.launch { this@TransportHowToSayTurn.cancel() }
    }

    override suspend fun start(): Result<Unit> {
        return mutex.withLock {
            if (activeTurn != null) {
                return Result.failure(IllegalStateException("how to say turn already active"))
            }
            // On failure this returns before activeTurn is set, so getOrThrow only sees a success.
            chat.begin().onFailure { return Result.failure(it) }.getOrThrow().let { activeTurn = it }
            val filesDir = (filesProvider as Base64FileStore).appContext.filesDir
            // The random name keeps each turn from overwriting an earlier turn's file.
            val tempPath = "temp_audios/how_to_say_${UUID.randomUUID()}.m4a"
            val started = transport
                .start(32000, filesDir.resolve(tempPath).absolutePath)
            started.onFailure { error ->
                Logger.warn(error, "how-to-say: voice turn failed to start")
                // This releases the handle so the next start() is not rejected as already active.
                cancelActiveTurn()
            }
            started
        }
    }

    /**
     * Interrupts the in-flight recording finalization and releases any active
     * turn. Cancels [recordingJob] before taking the lock so it interrupts even a
     * finish that already holds the mutex.
     */
    override suspend fun cancel() {
        recordingJob?.cancel()
        mutex.withLock {
            // With no active turn, cancel() only interrupts recordingJob and leaves the transport
            // alone.
            if (activeTurn != null) {
                transport.cancel().exceptionOrNull()?.let { error ->
                    Logger.warn(error, "how-to-say: voice turn cancel failed")
                }
                cancelActiveTurn()
            }
        }
    }
}
