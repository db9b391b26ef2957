/*
 * Stores and reads each lesson's chat messages through chatDao, mapping rows to ChatMessage with
 * audio paths resolved by audioFileNamer. Server events such as feedback, audio-capable markers
 * and suggestions can arrive before the message row they refer to. For a missing row they are
 * buffered in in-memory maps keyed by lesson and message number, then applied when
 * processRentavoMessage or userMessageReceived writes that row. Every method that reads or writes
 * those buffers holds one mutex, so a "row missing" check and a later insert cannot interleave.
 * Deleting or editing from a message number drops buffered entries from that number on before the
 * rows go.
 */
package com.rentavo.chat.core.data.database

import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.ChatMicroWinInfo as MicroWinInfo
import com.rentavo.chat.model.CompletedGoal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AudioFileNamer
import unnamed.ChallengeRef
import unnamed.ChallengeRef as ChatMessage
import unnamed.ChatDbo
import unnamed.ChatMessageResponse
import unnamed.ChatSuggestionDbEntity
import unnamed.Logger
import unnamed.RentavoFeedback
import unnamed.RentavoResponse
import unnamed.MessageKey
import unnamed.MyProgress as UserProgressMessage
import unnamed.RentavoProgress
import unnamed.RoomSuspendHelper
import unnamed.RoomTransactionRunner
import unnamed.TopicSwitched
import unnamed.ChatUserLocalDao
import unnamed.copy
import unnamed.progressDbo
import unnamed.toChatMessage
import unnamed.toRentavoDbo
import unnamed.toMicroWin
import unnamed.toRealTime
import unnamed.toTopicDbo
import unnamed.toUserDbo

class ChatLocalDataSource(
    internal val chatDao: RoomSuspendHelper,
    internal val suggestionDao: RoomTransactionRunner,
    internal val userLocalDao: ChatUserLocalDao,
    internal val cleaner: ChatMessagesCleaner,
    private val transactionRunner: InstallReferrerListener,
    private val audioFileNamer: AudioFileNamer,
) {
    /**
     * Guards the pending maps below. The kotlinx Mutex is not reentrant, so code inside a locked
     * block must not call another locking method of this class.
     */
    private val mutex = Mutex()

    /**
     * Feedback that arrives before its message row exists, keyed by lesson and message number. A
     * later feedback for the same key replaces the earlier one. processRentavoMessage applies the
     * entry when the row is inserted.
     */
    private val pendingByLesson = mutableMapOf<MessageKey, (ChatDbo) -> ChatDbo>()

    // Audio-capable markers for messages that have no row yet
    private val pendingAudioMarkers = mutableSetOf<MessageKey>()
    private val pendingCoachmarks = mutableMapOf<MessageKey, (ChatDbo) -> ChatDbo>()

    // Suggestions for messages that have no row yet: their table refers to the message's row
    private val pendingSuggestions = mutableMapOf<MessageKey, ChatSuggestionDbEntity>()

    suspend fun cleanupInactiveChats(lessonUuid: String?) {
        cleaner.cleanupInactiveChats(lessonUuid)
    }

    suspend fun runLessonTransaction(lessonUuid: String) {
        chatDao.deleteByLesson(lessonUuid)
    }

    suspend fun runTransaction() {
        chatDao.deleteAll()
    }

    /**
     * Holds no lock because it touches no buffer. The steps are the same as the tail of
     * editMessageApplied, so the lesson ends with exactly one UserProgress placeholder.
     */
    suspend fun clearProgressMessagesAndAddUserProgressMessage(lessonUuid: String) {
        transactionRunner.runInTransaction {
            chatDao.deleteProgressMessages(lessonUuid, ChatTypeDbo.UserProgress)
            chatDao.deleteProgressMessages(lessonUuid, ChatTypeDbo.RentavoProgress)
            // The placeholder has no number from the server yet, so it stands last
            chatDao.insert(progressDbo(ChatTypeDbo.UserProgress, lessonUuid, -1))
        }
    }

    /**
     * Buffers are cleared first: otherwise feedback or markers kept for a deleted message would be
     * applied to a new message that later arrives with the same number.
     */
    suspend fun deleteMessagesFromId(messageNumber: Int, lessonUuid: String) {
        mutex.withLock {
            removeFromPending(messageNumber, lessonUuid)
            cleaner.deleteMessagesFromId(lessonUuid, messageNumber)
        }
    }

    suspend fun editMessageApplied(messageNumber: Int, lessonUuid: String) {
        mutex.withLock {
            // Done under the mutex and before the deletes, so a concurrent processRentavoMessage
            // cannot consume a stale buffered entry for a message that is about to be removed.
            removeFromPending(messageNumber, lessonUuid)

            transactionRunner.runInTransaction {
                // The edited message and all after it go, with their replay data and audio files; the
                // placeholder waits for the new answer.
                cleaner.deleteMessagesFromId(lessonUuid, messageNumber)
                chatDao.deleteProgressMessages(lessonUuid, ChatTypeDbo.UserProgress)
                chatDao.deleteProgressMessages(lessonUuid, ChatTypeDbo.RentavoProgress)
                chatDao.insert(progressDbo(ChatTypeDbo.UserProgress, lessonUuid, -1))
            }
        }
    }

    // The DAO's reads block, so they run on the IO dispatcher: callers on the main thread (the
    // view model's stop of a recording) suspend instead.
    suspend fun getAllMessages(lessonUuid: String): List<ChatMessage> = withContext(Dispatchers.IO) {
        chatDao.getMessages(lessonUuid)
            .map { it.toChatMessage(audioFileNamer.resolve(it.audioPath)) }
    }

    suspend fun getLastMessageId(lessonUuid: String): Int? {
        // Takes the last numbered entry in the order getMessages returns (a progress placeholder,
        // -1, has no number yet). Null when the lesson has no numbered messages.
        return getAllMessages(lessonUuid).lastOrNull { it.messageIndex >= 0 }?.messageIndex
    }

    /**
     * Unlike getAllMessages, this query is not moved to the IO dispatcher, so it runs on the
     * caller's context.
     */
    suspend fun getMessage(messageNumber: Int, lessonUuid: String): ChatMessage? {
        return chatDao.executeQuery(messageNumber, lessonUuid)?.let {
            it.toChatMessage(audioFileNamer.resolve(it.audioPath))
        }
    }

    suspend fun insertMessages(lessonUuid: String, responses: List<ChatMessage>, startId: Int?) {
        // Each response type maps to one row, and mapNotNull drops any other type. For example, a
        // RentavoResponse, a ChatMessageResponse and an unlisted type give two rows.
        val batch = responses.mapNotNull { response ->
            when (response) {
                is RentavoResponse -> {
                    response.toRentavoDbo(lessonUuid)
                }
                is ChatMessageResponse -> {
                    response.toUserDbo(lessonUuid)
                }
                is TopicSwitched -> {
                    response.toTopicDbo(lessonUuid)
                }
                is UserProgressMessage -> {
                    // A progress row has empty text and uses one timestamp for both time fields.
                    // Its number is the one the response carries, not -1.
                    val timestamp = System.currentTimeMillis()
                    ChatDbo(
                        0L, ChatTypeDbo.UserProgress, lessonUuid, response.messageIndex, "", timestamp, timestamp,
                        null, null, "", null, false, null, false, false, null, null, false, false,
                        null, null, null, null, null,
                    )
                }
                is RentavoProgress -> {
                    val timestamp = System.currentTimeMillis()
                    ChatDbo(
                        0L, ChatTypeDbo.RentavoProgress, lessonUuid, response.messageIndex, "", timestamp, timestamp,
                        null, null, "", null, false, null, false, false, null, null, false, false,
                        null, null, null, null, null,
                    )
                }
                else -> {
                    null
                }
            }
        }

        // The insert and the progress update share one runInTransaction block, so the progress
        // lands on the batch's last User row right after that row is written.
        transactionRunner.runInTransaction {
            chatDao.insertAll(batch)
            // startId is the lesson's progress: it goes with the batch's last student message
            batch.lastOrNull { it.chatType == ChatTypeDbo.User }?.let { last ->
                chatDao.executeQuery(last.id, lessonUuid)?.let { chatDao.update(it.copy(progress = startId)) }
            }
        }
    }

    suspend fun rentavoFeedbackReceived(lessonUuid: String, feedback: RentavoFeedback) {
        mutex.withLock {
            transactionRunner.runInTransaction {
                // The lookup and the buffering both happen under the mutex, so
                // processRentavoMessage cannot insert the row between the null check and the map
                // write. A later feedback for the same key overwrites the buffered one.
                val row = chatDao.executeQuery(feedback.messageIndex, lessonUuid)
                if (row != null) {
                    chatDao.update(applyFeedback(row, feedback))
                } else {
                    // No row yet, so this feedback is kept and applied by processRentavoMessage
                    // instead of being lost.
                    pendingByLesson[MessageKey(lessonUuid, feedback.messageIndex)] = { db ->
                        applyFeedback(db, feedback)
                    }
                }
            }
        }
    }

    suspend fun markMessageAudioCapable(messageNumber: Int, lessonUuid: String) {
        mutex.withLock {
            val chat = chatDao.executeQuery(messageNumber, lessonUuid)
            if (chat == null) {
                Logger.log("chat-storage: msg %d has no row yet, buffering audio-capable marker", messageNumber)
                // The marker is consumed by processRentavoMessage or userMessageReceived,
                // whichever writes this message's row first.
                pendingAudioMarkers.add(MessageKey(lessonUuid, messageNumber))
                return
            }

            // The row is already audio-capable, so there is no write and no log.
            if (chat.isAudio) {
                return
            }

            chatDao.markAudioCapable(lessonUuid, messageNumber)

            Logger.log("chat-storage: marked msg %d as audio-capable", messageNumber)
        }
    }

    /**
     * The empty list first gives collectors a value before the DAO's first emission. flowOn moves
     * the DAO flow, the mapping and that first emission to the IO dispatcher.
     */
    fun observeMessages(lessonUuid: String): Flow<List<ChatMessage>> {
        return chatDao.observeMessages(lessonUuid)
            .map { rows -> rows.map { it.toChatMessage(audioFileNamer.resolve(it.audioPath)) } }
            .onStart { emit(emptyList()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The row is keyed by row.id. The buffered audio marker is applied first and the buffered
     * feedback after it, so the feedback sees isAudio already set. The suggestion is inserted only
     * after the message row, because its table refers to that row.
     */
    suspend fun processRentavoMessage(lessonUuid: String, row: ChatDbo) {
        mutex.withLock {
            transactionRunner.runInTransaction {
                val key = MessageKey(lessonUuid, row.id)
                val pending = pendingByLesson.remove(key)
                val marked = if (pendingAudioMarkers.remove(key)) row.copy(isAudio = true) else row
                chatDao.insert(pending?.invoke(marked) ?: marked)
                pendingSuggestions.remove(key)?.let { suggestionDao.insert(it) }
            }
        }
    }

    suspend fun removeEditButton(lessonUuid: String) {
        transactionRunner.runInTransaction {
            chatDao.removeEditButton(lessonUuid)
        }
    }

    suspend fun cleanOutdatedAudios() {
        cleaner.cleanOutdatedAudios()
    }

    // Drops buffered state for this message and every later one of the lesson
    fun removeFromPending(messageNumber: Int, lessonUuid: String) {
        // Keys are matched by lesson and by number at or above messageNumber. For messageNumber 5
        // in lesson "a", the keys (a,5) and (a,7) go, while (a,4) and every key of other lessons
        // stay. This method takes no lock itself; deleteMessagesFromId and editMessageApplied call
        // it while holding the mutex.
        pendingByLesson.keys.removeAll { it.lessonUuid == lessonUuid && it.messageIndex >= messageNumber }
        pendingAudioMarkers.removeAll { it.lessonUuid == lessonUuid && it.messageIndex >= messageNumber }
        pendingCoachmarks.keys.removeAll { it.lessonUuid == lessonUuid && it.messageIndex >= messageNumber }
        pendingSuggestions.keys.removeAll { it.lessonUuid == lessonUuid && it.messageIndex >= messageNumber }
    }

    suspend fun resetCoachmarkAndMicroWinDelayed(lessonUuid: String, message: RentavoFeedback, delayMs: Long) {
        // The method returns at once, without waiting, when there is nothing to reset: no micro
        // wins, including the challenge win derived by buildFeedbackList, and no coachmark.
        if (buildFeedbackList(message).isEmpty() && message.coachmarkType == null) {
            return
        }

        // If the calling coroutine is cancelled during the delay, the reset below never runs.
        delay(delayMs)

        val messageNumber = message.messageIndex
        // The third argument is true here, where resetCoachmarkAnimDelayed passes false.
        chatDao.resetCoachmarkAndAnimation(messageNumber, lessonUuid, true)

        Logger.log("resetCoachmarkAndMicroWinDelayed for lesson: $lessonUuid, message: ${message.messageIndex}")
    }

    suspend fun resetCoachmarkAnimDelayed(lessonUuid: String, response: RentavoResponse, delayMs: Long) {
        // Only a coachmark triggers this reset; micro wins are not checked.
        if (response.coachMarkType == null) {
            return
        }

        delay(delayMs)

        val messageNumber = response.messageIndex
        chatDao.resetCoachmarkAndAnimation(messageNumber, lessonUuid, false)

        Logger.log("resetCoachmarkAnimDelayed for lesson: $lessonUuid, message: ${response.messageIndex}")
    }

    suspend fun suggestionsReceived(lessonUuid: String, suggestions: ChatSuggestionDbEntity) {
        mutex.withLock {
            transactionRunner.runInTransaction {
                // The check and the buffering run under the mutex, like rentavoFeedbackReceived.
                // Only one suggestion entity is kept per key, and a later one replaces it.
                if (chatDao.executeQuery(suggestions.messageIndex, lessonUuid) == null) {
                    // Held until processRentavoMessage saves that message
                    pendingSuggestions[MessageKey(lessonUuid, suggestions.messageIndex)] = suggestions
                } else {
                    suggestionDao.insert(suggestions)
                }
            }
        }
    }

    /** The row as updated; null when the lesson has no message [messageNumber]. */
    suspend fun updateMessageAudioPath(lessonUuid: String, messageNumber: Int, path: String): ChatDbo? =
        transactionRunner.runInTransaction {
            // The read follows the update in the same block, so the returned row carries the new
            // path.
            chatDao.updateMessageAudioPath(lessonUuid, messageNumber, path)
            chatDao.executeQuery(messageNumber, lessonUuid)
        }

    /** Drops the lesson's progress placeholders. */
    suspend fun clearProgressMessages(lessonUuid: String) {
        transactionRunner.runInTransaction {
            chatDao.deleteProgressMessages(lessonUuid, ChatTypeDbo.UserProgress)
            chatDao.deleteProgressMessages(lessonUuid, ChatTypeDbo.RentavoProgress)
        }
    }

    /** The lesson's progress: that of the latest student message that carries one, else 0. */
    fun observeCompletionProgress(lessonUuid: String): Flow<Int> =
        observeMessages(lessonUuid).map { messages ->
            messages.filterIsInstance<ChatMessageResponse>().lastOrNull { it.progress != null }?.progress ?: 0
        }

    suspend fun userMessageReceived(lessonUuid: String, response: ChatMessageResponse) {
        mutex.withLock {
            // The spelling lookup runs before the transaction. Its audio path, once resolved,
            // takes precedence over the response's own path.
            val spellingCorrection = userLocalDao.getSpellingFor(response.messageIndex, lessonUuid)
            val audioFile = audioFileNamer.resolve(spellingCorrection?.audioPath)

            transactionRunner.runInTransaction {
                val key = MessageKey(lessonUuid, response.messageIndex)
                val stored = chatDao.executeQuery(response.messageIndex, lessonUuid)
                var row = response.copy(audioPath = audioFile ?: response.audioPath).toUserDbo(lessonUuid)
                if (stored != null) {
                    // What the response lacks keeps its stored value
                    row = row.copy(
                        idLocal = stored.idLocal,
                        progress = row.progress ?: stored.progress,
                        stars = row.stars ?: stored.stars,
                        coachmarkType = row.coachmarkType ?: stored.coachmarkType,
                        realTimeFeedback = row.realTimeFeedback ?: stored.realTimeFeedback,
                        microWins = row.microWins ?: stored.microWins,
                        isAudio = row.isAudio || stored.isAudio,
                    )
                }
                // Buffered feedback is applied after the merge, so its values win over both the
                // response and the stored row. For example, stored stars 3 and response stars null
                // merge to 3, and buffered feedback with stars 2 then sets 2.
                pendingByLesson.remove(key)?.let { row = it(row) }
                if (pendingAudioMarkers.remove(key)) row = row.copy(isAudio = true)
                chatDao.insert(row)
            }
        }
    }

    companion object {
        // Adds the challenge micro win when a challenge goal was completed but not reported as a micro win
        fun buildFeedbackList(feedback: RentavoFeedback): List<MicroWinInfo> {
            // For completedGoals containing CHALLENGE and microWins [X] with no Challenge entry,
            // the result is [CHALLENGE, X]. If microWins already has a Challenge entry, the list
            // is returned unchanged.
            val challengeWin = if (
                feedback.completedGoals.any { it.type == CompletedGoal.GoalType.CHALLENGE } &&
                feedback.microWins.none { it.type == ChatMicroWinInfo.Type.Challenge }
            ) {
                MicroWinInfo.CHALLENGE
            } else {
                null
            }
            return listOfNotNull(challengeWin) + feedback.microWins
        }

        /**
         * Micro wins are merged without duplicates, while progress, stars, coachmark and real-time
         * feedback are replaced by the feedback's values, including nulls.
         */
        fun applyFeedback(db: ChatDbo, feedback: RentavoFeedback): ChatDbo {
            val previous = db.microWins ?: emptyList()
            val newWinsInfo = buildFeedbackList(feedback)
            val newCoachmarkType = feedback.coachmarkType

            // Entries that toMicroWin turns into null are dropped. For previous [A] and feedback
            // wins mapping to [A, B], newWins is [B] and the stored list becomes [A, B].
            val newWins = newWinsInfo.mapNotNull { it.toMicroWin() }.filter { it !in previous }
            val realtimeFeedback = feedback.realTimeFeedback?.toRealTime()
            // When both lists are empty, microWins is stored as null rather than as an empty list.
            val updatedWins = (previous + newWins).takeIf { it.isNotEmpty() }

            // showMicroWinAnimation stays true once set, and a feedback with no new wins does not
            // clear it. showCoachmarkAnimation, by contrast, follows only this feedback's
            // coachmark.
            return db.copy(
                microWins = updatedWins,
                showMicroWinAnimation = db.showMicroWinAnimation || newWins.isNotEmpty(),
                progress = feedback.progress,
                stars = feedback.stars,
                coachmarkType = newCoachmarkType?.let { ChatCoachmarkDbo.fromType(it.kind) },
                showCoachmarkAnimation = newCoachmarkType != null,
                realTimeFeedback = realtimeFeedback,
            )
        }
    }
}
