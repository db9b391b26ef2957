package com.rentavo.chat.core.data.database

import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.CompletedGoal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AudioFileNamer
import unnamed.ChallengeRef
import unnamed.ChatCleanerDeps
import unnamed.ChatDbo
import unnamed.ChatMessage
import unnamed.ChatMessageResponse
import unnamed.ChatSuggestionDbEntity
import unnamed.EventFlow
import unnamed.RentavoFeedback
import unnamed.RentavoResponse
import unnamed.MessageKey
import unnamed.MicroWinInfo
import unnamed.OrdinalActionFunction
import unnamed.RoomSuspendHelper
import unnamed.RoomTransactionRunner
import unnamed.TopicSwitched
import unnamed.TransactionRunner2
import unnamed.UserProgressMessage
import unnamed.toChatMessage
import unnamed.toRentavoDbo
import unnamed.toMicroWin
import unnamed.toRealTime
import unnamed.toTopicDbo
import unnamed.toUserDbo

class ChatLocalDataSource(
    private val database: RoomSuspendHelper,
    private val scope: RoomTransactionRunner,
    private val messageDatabase: TransactionRunner2,
    private val cleaner: ChatCleanerDeps,
    private val transactionRunner: InstallReferrerListener,
    private val messageMapper: AudioFileNamer,
) {
    /**
     * Guards the pending collections, which are plain non-thread-safe maps and sets, and the
     * read-then-write sequences that decide between updating a row and buffering.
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

    suspend fun cleanupInactiveChats(lessonUuid: String) {
        cleaner.cleanupInactiveChats(lessonUuid)
    }

    suspend fun runLessonTransaction(lessonUuid: String) {
        database.deleteByLesson(lessonUuid)
    }

    suspend fun runTransaction() {
        database.deleteAll()
    }

    suspend fun clearProgressMessagesAndAddUserProgressMessage(lessonUuid: String) {
        transactionRunner.runInTransaction {
            database.deleteProgressMessages(lessonUuid)
            database.addUserProgressMessage(lessonUuid)
        }
    }

    suspend fun deleteMessagesFromId(messageNumber: Int, lessonUuid: String) {
        mutex.withLock {
            // Runs under the same lock as the buffering paths, so no feedback can be buffered
            // between this purge and the delete.
            removeFromPending(messageNumber, lessonUuid)
            cleaner.deleteMessagesFromId(messageNumber, lessonUuid)
        }
    }

    suspend fun editMessageApplied(messageNumber: Int, lessonUuid: String) {
        mutex.withLock {
            // Drop buffered updates first, so they cannot land on a row that later reuses one of
            // the deleted message numbers.
            removeFromPending(messageNumber, lessonUuid)

            transactionRunner.runInTransaction {
                // Read the highest id before deleting, because the delete removes it. A lesson
                // with no rows yields 0.
                val lastMessageId = database.getMaxMessageId(lessonUuid) ?: 0
                database.deleteMessagesAfterId(lessonUuid, messageNumber)
                messageDatabase.addLastMessageIfMissing(lessonUuid, lastMessageId)
            }
        }
    }

    suspend fun getAllMessages(lessonUuid: String): List<ChatMessage> {
        return database.getMessages(lessonUuid)
            .map { it.toChatMessage(messageMapper.resolve(it.audioFileName)) }
    }

    suspend fun getLastMessageId(lessonUuid: String): Int? {
        // Takes the last entry in the order getMessages returns. Null when the lesson has no
        // messages.
        return getAllMessages(lessonUuid).lastOrNull()?.messageNumber
    }

    suspend fun getMessage(messageNumber: Int, lessonUuid: String): ChatMessage? {
        return database.executeQuery(messageNumber, lessonUuid)?.let {
            it.toChatMessage(messageMapper.resolve(it.audioFileName))
        }
    }

    suspend fun insertMessages(lessonUuid: String, responses: List<ChatMessage>, startId: Int?) {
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
                    val timestamp = System.currentTimeMillis()
                    // Progress rows carry only type, lesson and message number. Id 0L and
                    // identical created and updated times mark a new, never-edited row.
                    ChatDbo(
                        0L, ChatTypeDbo.UserProgress, lessonUuid, response.messageNumber, "", timestamp, timestamp,
                        null, null, "", null, false, null, false, false, null, null, false, false,
                        null, null, null, null, null,
                    )
                }
                is OrdinalActionFunction -> {
                    val timestamp = System.currentTimeMillis()
                    ChatDbo(
                        0L, ChatTypeDbo.RentavoProgress, lessonUuid, response.messageNumber, "", timestamp, timestamp,
                        null, null, "", null, false, null, false, false, null, null, false, false,
                        null, null, null, null, null,
                    )
                }
                is ChallengeRef -> {
                    // Challenge references produce no row and are left out of the batch.
                    null
                }
            }
        }

        transactionRunner.runInTransaction {
            database.insertAll(batch, lessonUuid, startId)
        }
    }

    suspend fun rentavoFeedbackReceived(lessonUuid: String, feedback: RentavoFeedback) {
        mutex.withLock {
            transactionRunner.runInTransaction {
                val row = database.executeQuery(feedback.messageNumber, lessonUuid)
                if (row != null) {
                    database.update(applyFeedback(row, feedback))
                } else {
                    // No row yet, so this feedback is kept and applied by processRentavoMessage
                    // instead of being lost.
                    pendingByLesson[MessageKey(lessonUuid, feedback.messageNumber)] = { db ->
                        applyFeedback(db, feedback)
                    }
                }
            }
        }
    }

    suspend fun markMessageAudioCapable(messageNumber: Int, lessonUuid: String) {
        mutex.withLock {
            val chat = database.executeQuery(messageNumber, lessonUuid)
            if (chat == null) {
                EventFlow.logger.log("chat-storage: msg %d has no row yet, buffering audio-capable marker", messageNumber)
                pendingAudioMarkers.add(MessageKey(lessonUuid, messageNumber))
                return
            }

            // Already marked, so the redundant write and log are skipped.
            if (chat.audioCapable) {
                return
            }

            database.markAudioCapable(lessonUuid, messageNumber)

            EventFlow.logger.log("chat-storage: marked msg %d as audio-capable", messageNumber)
        }
    }

    fun observeMessages(lessonUuid: String): Flow<List<ChatMessage>> {
        return database.observeMessages(lessonUuid)
            .map { rows -> rows.map { it.toChatMessage(messageMapper.resolve(it.audioFileName)) } }
            .onStart { emit(emptyList()) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun processRentavoMessage(lessonUuid: String, row: ChatDbo) {
        mutex.withLock {
            transactionRunner.runInTransaction {
                // remove, not get, so a buffered feedback is applied at most once. A row without a
                // pending entry is inserted unchanged.
                val pending = pendingByLesson.remove(MessageKey(lessonUuid, row.messageNumber))
                database.insert(pending?.invoke(row) ?: row)
            }
        }
    }

    suspend fun removeEditButton(lessonUuid: String) {
        transactionRunner.runInTransaction {
            database.removeEditButton(lessonUuid)
        }
    }

    suspend fun cleanOutdatedAudios() {
        cleaner.cleanOutdatedAudios()
    }

    // Drops buffered state for this message and every later one of the lesson
    fun removeFromPending(messageNumber: Int, lessonUuid: String) {
        pendingByLesson.keys.removeAll { it.lessonUuid == lessonUuid && it.messageNumber >= messageNumber }
        pendingAudioMarkers.removeAll { it.lessonUuid == lessonUuid && it.messageNumber >= messageNumber }
        pendingCoachmarks.keys.removeAll { it.lessonUuid == lessonUuid && it.messageNumber >= messageNumber }
    }

    suspend fun resetCoachmarkAndMicroWinDelayed(lessonUuid: String, message: RentavoFeedback, delayMs: Long) {
        // When there is nothing to reset, return at once instead of waiting out the delay.
        if (buildFeedbackList(message).isEmpty() && message.coachmarkType == null) {
            return
        }

        delay(delayMs)

        val messageNumber = message.messageNumber
        database.resetCoachmarkAndAnimation(messageNumber, lessonUuid, true)

        EventFlow.logger.log("resetCoachmarkAndMicroWinDelayed for lesson: $lessonUuid, message: ${message.messageNumber}")
    }

    suspend fun resetCoachmarkAnimDelayed(lessonUuid: String, response: RentavoResponse, delayMs: Long) {
        // Only an animated coachmark needs its animation reset later.
        if (response.coachmark == null || !response.animateCoachmark) {
            return
        }

        delay(delayMs)

        val messageNumber = response.messageNumber
        database.resetCoachmarkAndAnimation(messageNumber, lessonUuid, false)

        EventFlow.logger.log("resetCoachmarkAnimDelayed for lesson: $lessonUuid, message: ${response.messageNumber}")
    }

    suspend fun suggestionsReceived(lessonUuid: String, suggestions: ChatSuggestionDbEntity) {
        mutex.withLock {
            transactionRunner.runInTransaction {
                database.updateSuggestions(lessonUuid, suggestions)
            }
        }
    }

    suspend fun updateMessageAudioPath(lessonUuid: String, messageNumber: Int, path: String) =
        transactionRunner.runInTransaction {
            database.updateMessageAudioPath(lessonUuid, messageNumber, path)
        }

    suspend fun userMessageReceived(lessonUuid: String, response: ChatMessageResponse) {
        mutex.withLock {
            val spellingCorrection = messageDatabase.getSpellingFor(response.messageNumber, lessonUuid)
            val audioFile = messageMapper.resolve(spellingCorrection?.audioFileName)

            transactionRunner.runInTransaction {
                database.insertUserMessage(lessonUuid, response, spellingCorrection, audioFile)
            }
        }
    }

    companion object {
        // Adds the challenge micro win when a challenge goal was completed but not reported as a micro win
        fun buildFeedbackList(feedback: RentavoFeedback): List<MicroWinInfo> {
            // The added challenge win goes first. Example: a CHALLENGE goal with microWins [A]
            // gives [CHALLENGE, A]. If microWins already has a Challenge entry, the result is just
            // microWins.
            val challengeWin = if (
                feedback.completedGoals.any { it.goalType == CompletedGoal.GoalType.CHALLENGE } &&
                feedback.microWins.none { it.type == ChatMicroWinInfo.Type.Challenge }
            ) {
                MicroWinInfo.CHALLENGE
            } else {
                null
            }
            return listOfNotNull(challengeWin) + feedback.microWins
        }

        fun applyFeedback(db: ChatDbo, feedback: RentavoFeedback): ChatDbo {
            val previous = db.microwins ?: emptyList()
            val newWinsInfo = buildFeedbackList(feedback)
            val newCoachmarkType = feedback.coachmarkType

            // Wins that cannot be mapped are dropped. The rest are compared with the stored wins
            // so a repeated feedback adds nothing.
            val newWins = newWinsInfo.mapNotNull { it.toMicroWin() }.filter { it !in previous }
            val completedGoal = feedback.completedGoal
            val savedWinStars = feedback.savedWinStars
            val realtimeFeedback = feedback.realTimeFeedback?.toRealTime()
            // Stored as null rather than an empty list when there are no wins. Example: previous
            // [X] with new [X, Y] gives [X, Y], and Y counts as new.
            val updatedWins = (previous + newWins).takeIf { it.isNotEmpty() }

            return db.copy(
                microwins = updatedWins,
                microWinsShouldBeDisplayed = db.microWinsShouldBeDisplayed || newWins.isNotEmpty(),
                completedGoal = completedGoal,
                savedWinStars = savedWinStars,
                coachmark = newCoachmarkType?.let { ChatCoachmarkDbo.fromType(it.key) },
                coachmarkShouldBeDisplayed = newCoachmarkType != null,
                countdownAnimation = null,
                feedbackLoading = false,
                realTimeFeedback = realtimeFeedback,
            )
        }
    }
}
