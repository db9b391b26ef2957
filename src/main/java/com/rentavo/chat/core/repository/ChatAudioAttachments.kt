package com.rentavo.chat.core.repository

import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AudioFileNamer
import unnamed.toRentavoDbo
import unnamed.AudioMessageToPlay
import unnamed.AudioPath
import unnamed.ChatScope
import com.rentavo.app.Base64FileStore as FileStorage
import unnamed.LogHolder
import unnamed.RentavoAudio
import unnamed.RentavoResponse
import unnamed.MessageReplayData
import unnamed.PendingAudio
import unnamed.ReplayKey
import unnamed.StudentAudio

/**
 * Attaches incoming Rentavo audio/visemes to the already-persisted message and
 * enqueues auto-play, tolerating out-of-order arrival of the text and audio halves.
 *
 * The Rentavo text and audio can arrive in either order. [onRentavoResponse] persists the message
 * and marks the index attached; [onRentavoAudio] attaches immediately when the text has already
 * landed, otherwise buffers in [pendingAudio] until it does. Both paths run under [mutex] so an
 * arriving text and audio can't both attach or both defer.
 */
class ChatAudioAttachments(
    private val database: ChatLocalDataSource,
    private val appStorage: FileStorage,
    private val audioFileNames: AudioFileNamer,
    private val settings: GetSettingsInfoUseCase,
    private val analytics: TurnaroundTimeTracker,
    private val analyticsImpl: AnalyticsImpl,
    private val scope: ChatScope,
    private val replayStore: MessageReplayDataStoreImpl,
    private val audioAttacher: suspend (AudioMessageToPlay) -> Unit
) {
    private val mutex: Mutex = Mutex()
    /**
     * These are indices whose text is stored for [attachedLessonUuid]. They are only touched under
     * mutex, so a plain set suffices.
     */
    private val attachedIds = mutableSetOf<Int>()
    private var attachedLessonUuid: String? = null
    /**
     * Audio waiting for its text. A later audio for the same index replaces the earlier entry.
     */
    private val pendingAudio = ConcurrentHashMap<Int, PendingAudio>()

    suspend fun attachAudioToMessage(
        lessonUuid: String,
        id: Int,
        audioToPlay: AudioMessageToPlay,
        replayData: MessageReplayData?
    ) {
        val attachedPath = audioToPlay.audioLocation.path
        // If no row matches, nothing is stored, marked or tracked.
        val messageDb = database.updateMessageAudioPath(lessonUuid, id, attachedPath) ?: return
        if (replayData != null) {
            try {
                replayStore.save(lessonUuid, id, replayData)
            } catch (e: Throwable) {
                // Cancellation is rethrown rather than logged as a store failure. Other errors are
                // only logged and the attach goes on.
                currentCoroutineContext().ensureActive()
                LogHolder.logger.logFailure(e, "replay-store: persist on attach failed idx=%d", id)
            }
        }
        // Turnaround is recorded against the preceding index, id - 1.
        analytics.markResponseReceived(ReplayKey(lessonUuid, id - 1), messageDb.transactionId)
        // Tracking runs in its own coroutine, so the settings lookup does not hold up the caller
        // or the mutex.
        scope.launch { trackRentavoMessageTTSComplete(messageDb, audioToPlay.captions, settings, analyticsImpl) }
    }

    /**
     * Attach Rentavo audio to its message, tolerating out-of-order delivery: the audio can arrive
     * before or after the Rentavo text is persisted. If the text has already landed, attach now;
     * otherwise buffer under [mutex] until [onRentavoResponse] stores the text, which attaches
     * exactly once.
     */
    suspend fun onRentavoAudio(lessonUuid: String, audio: RentavoAudio) {
        val messageId = audio.messageIndex
        if (messageId == null) {
            LogHolder.logger.logWarning("Message does no contain ID: $audio")
            return
        }
        val audioPath = appStorage.writeBase64File(
            audio.audioBase64,
            "audio_records/chat/lessons/$lessonUuid/rentavo_$messageId.mp3"
        )
        val audioToPlay = AudioMessageToPlay(messageId, AudioPath(audioPath.absolutePath), audio.visemes, audio.captions)

        // Auto-play does not wait for the text to be stored. Resent audio is never auto-played.
        if (!audio.isResent) {
            audioAttacher(audioToPlay)
        } else {
            LogHolder.logger.logDebug("Skipping auto-play for resent Rentavo audio, id=$messageId")
        }

        // With neither visemes nor captions there is nothing to store for replay.
        val replayData = if (audio.visemes.isEmpty() && audio.captions.isEmpty()) {
            null
        } else {
            MessageReplayData(visemes = audio.visemes, captions = audio.captions)
        }

        // Resent audio stores replay data now with saveIfAbsent, so an existing entry is kept. It
        // then passes null to attach, so save does not overwrite that entry.
        val toPersist = if (audio.isResent && replayData != null) replayData else null
        toPersist?.let { persistResentReplayData(lessonUuid, messageId, it) }

        val effectiveReplayData = if (audio.isResent) null else replayData

        // The check and the buffering share the lock with the mark-and-remove in onRentavoResponse,
        // so exactly one of the two paths attaches.
        mutex.withLock {
            if (lessonUuid == attachedLessonUuid && messageId in attachedIds) {
                attachAudioToMessage(lessonUuid, messageId, audioToPlay, effectiveReplayData)
            } else {
                pendingAudio[messageId] = PendingAudio(audioToPlay, effectiveReplayData)
            }
        }
    }

    suspend fun onRentavoResponse(lessonUuid: String, response: RentavoResponse) {
        mutex.withLock {
            val rentavoDbo = response.toRentavoDbo(lessonUuid)
            database.processRentavoMessage(lessonUuid, rentavoDbo)
            // The index is marked before pending audio is removed, so any audio arriving
            // afterwards attaches directly instead of buffering.
            if (attachedLessonUuid != lessonUuid) {
                attachedIds.clear()
                attachedLessonUuid = lessonUuid
            }
            attachedIds.add(response.messageIndex)
            val matchedAudio = pendingAudio.remove(response.messageIndex)
            if (matchedAudio != null) {
                attachAudioToMessage(
                    lessonUuid = lessonUuid,
                    id = response.messageIndex,
                    audioToPlay = matchedAudio.audioSource,
                    replayData = matchedAudio.replayData
                )
            }
        }
    }

    suspend fun onStudentAudio(lessonUuid: String, audio: StudentAudio) {
        val messageId = audio.messageIndex
        if (messageId == null) {
            LogHolder.logger.logWarning("Student audio message does not contain ID: $audio")
            return
        }
        val fileName = audioFileNames.buildFileName(messageId, lessonUuid, "m4a")
        val path = appStorage.writeBase64File(audio.audioData, fileName)
        database.updateMessageAudioPath(lessonUuid, messageId, path.absolutePath)
        LogHolder.logger.logDebug("Attached student audio response, id=$messageId, resent=${audio.resent}")
    }

    suspend fun persistResentReplayData(lessonUuid: String, id: Int, replayData: MessageReplayData) {
        try {
            // A false result means an entry already exists, and that entry is kept.
            val wrote = replayStore.saveIfAbsent(lessonUuid, id, replayData)
            if (!wrote) {
                LogHolder.logger.logDebug("replay-store: resent idx=%d already stored, keeping existing", id)
            }
        } catch (e: Throwable) {
            // As in attach, cancellation is rethrown, and other failures are logged and ignored.
            currentCoroutineContext().ensureActive()
            LogHolder.logger.logFailure(e, "replay-store: persist on receipt failed idx=%d", id)
        }
    }
}
