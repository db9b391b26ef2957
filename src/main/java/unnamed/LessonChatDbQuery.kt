/*
 * Runs one of several lesson-scoped database operations, chosen by mode, on the object passed to
 * invoke. Each operation uses lessonUuid and startId. Writes delete or update rows and return
 * Unit, and reads fetch at most one row, returning an entity or null. Modes 3 and 4 instead treat
 * the argument as a MessageKey and return a Boolean. Every prepared statement is closed in a
 * finally block, so it is released even when binding, stepping or reading throws.
 */
package unnamed

import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo

/**
 * mode fixes the operation for the life of the object. startId is a lower bound for deletes and
 * predicates and an exact match for lookups.
 */
class LessonChatDbQuery(
    val lessonUuid: String,
    val startId: Int,
    val mode: Byte
) : Function1<Any?, Any?> {

    /**
     * Takes the same values in a different order; receiver is not stored.
     */
    constructor(mode: Byte, startId: Int, receiver: Any?, lessonUuid: String) : this(lessonUuid, startId, mode)

    /**
     * The argument is cast without a check, so the caller must pass the type the chosen mode
     * expects; any other type makes the cast throw.
     */
    override fun invoke(db: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Removes this lesson's chat rows from startId onward; with startId 5, only ids
                // below 5 remain.
                val query = "DELETE FROM ChatDBEntity WHERE lessonUuid = ? AND id >= ?"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    // Parameters are 1-based and follow the order of the ? placeholders.
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    // A single step runs the statement; no rows are read back.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }

            1 -> {
                // Looks up one chat message by its exact id.
                val query = "SELECT * FROM ChatDBEntity WHERE lessonUuid = ? AND id = ? LIMIT 1"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    // Column indices are looked up by name, so the decoding below does not depend
                    // on the column order that SELECT * returns.
                    val idLocalIdx = UiHelpers.getColumnIndexOrThrow(stmt, "idLocal")
                    val chatDBTypeIdx = UiHelpers.getColumnIndexOrThrow(stmt, "chatDBType")
                    val lessonUuidIdx = UiHelpers.getColumnIndexOrThrow(stmt, "lessonUuid")
                    val idIdx = UiHelpers.getColumnIndexOrThrow(stmt, "id")
                    val transactionUniqueIdIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "transactionUniqueId")
                    val createdAtIdx = UiHelpers.getColumnIndexOrThrow(stmt, "createdAt")
                    val lastActivityIdx = UiHelpers.getColumnIndexOrThrow(stmt, "lastActivity")
                    val progressIdx = UiHelpers.getColumnIndexOrThrow(stmt, "progress")
                    val starsIdx = UiHelpers.getColumnIndexOrThrow(stmt, "stars")
                    val textIdx = UiHelpers.getColumnIndexOrThrow(stmt, "text")
                    val audioPathIdx = UiHelpers.getColumnIndexOrThrow(stmt, "audio_path")
                    val isAudioIdx = UiHelpers.getColumnIndexOrThrow(stmt, "isAudio")
                    val chatDBCoachmarkTypeIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "chatDBCoachmarkType")
                    val showCoachmarkAnimationIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "showCoachmarkAnimation")
                    val rentavoCloserIdx = UiHelpers.getColumnIndexOrThrow(stmt, "rentavoCloser")
                    val chatDBRealTimeFeedbackIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "chatDBRealTimeFeedback")
                    val chatDBMicroWinInfoIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "chatDBMicroWinInfo")
                    val showMicroWinAnimationIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "showMicroWinAnimation")
                    val editModeButtonVisibleIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "editModeButtonVisible")
                    val wordsCountIdx = UiHelpers.getColumnIndexOrThrow(stmt, "wordsCount")
                    val ttsDurationSecIdx = UiHelpers.getColumnIndexOrThrow(stmt, "ttsDurationSec")
                    val voiceErrorIdx = UiHelpers.getColumnIndexOrThrow(stmt, "voiceError")
                    val topicIdIdx = UiHelpers.getColumnIndexOrThrow(stmt, "topic_id")
                    val topicNameIdx = UiHelpers.getColumnIndexOrThrow(stmt, "topic_name")
                    val lessonFeedbackScoreTitleIdx = UiHelpers.getColumnIndexOrThrow(
                        stmt,
                        "lessonFeedback_scoreTitle"
                    )
                    // step returns false when no row matches, and the result is then null.
                    val _tmpResult = if (stmt.step()) {
                        val _tmpIdLocal: Long
                        _tmpIdLocal = stmt.getLong(idLocalIdx)
                        val _tmpChatDBType: ChatTypeDbo
                        // The type column must yield a value: if toChatType gives null, error
                        // throws IllegalStateException.
                        val _tmp: String? = if (stmt.isNull(chatDBTypeIdx)) {
                            null
                        } else {
                            stmt.getString(chatDBTypeIdx)
                        }
                        _tmpChatDBType = AlignmentHolder.toChatType(_tmp)
                            ?: error("Expected NON-NULL 'com.rentavo.chat.core.`data`.database.dbos.ChatTypeDbo', but it was NULL.")
                        // lessonUuid and text are read without null checks, so these columns are
                        // expected to be non-null.
                        val _tmpLessonUuid: String = stmt.getString(lessonUuidIdx)
                        val _tmpId: Int
                        // Integer columns come back as Long and are narrowed to Int.
                        _tmpId = stmt.getLong(idIdx).toInt()
                        val _tmpTransactionUniqueId: String?
                        if (stmt.isNull(transactionUniqueIdIdx)) {
                            _tmpTransactionUniqueId = null
                        } else {
                            _tmpTransactionUniqueId = stmt.getString(transactionUniqueIdIdx)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = stmt.getLong(createdAtIdx)
                        val _tmpLastActivity: Long
                        _tmpLastActivity = stmt.getLong(lastActivityIdx)
                        val _tmpProgress: Int?
                        if (stmt.isNull(progressIdx)) {
                            _tmpProgress = null
                        } else {
                            _tmpProgress = stmt.getLong(progressIdx).toInt()
                        }
                        val _tmpStars: Int?
                        if (stmt.isNull(starsIdx)) {
                            _tmpStars = null
                        } else {
                            _tmpStars = stmt.getLong(starsIdx).toInt()
                        }
                        val _tmpText: String = stmt.getString(textIdx)
                        val _tmpAudioPath: String?
                        if (stmt.isNull(audioPathIdx)) {
                            _tmpAudioPath = null
                        } else {
                            _tmpAudioPath = stmt.getString(audioPathIdx)
                        }
                        val _tmpIsAudio: Boolean
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        _tmpIsAudio = stmt.getLong(isAudioIdx).toInt() != 0
                        val _tmpChatDBCoachmarkType: ChatCoachmarkDbo?
                        val _tmp_1: String? = if (stmt.isNull(chatDBCoachmarkTypeIdx)) {
                            null
                        } else {
                            stmt.getString(chatDBCoachmarkTypeIdx)
                        }
                        // The coachmark, real-time feedback and micro-win columns are stored as
                        // strings and turned into objects by their converters; a null column is
                        // passed to the converter as null.
                        _tmpChatDBCoachmarkType = MultiRoleHelper.toCoachmark(_tmp_1)
                        val _tmpShowCoachmarkAnimation: Boolean
                        _tmpShowCoachmarkAnimation = stmt.getLong(showCoachmarkAnimationIdx)
                            .toInt() != 0
                        val _tmpRentavoCloser: Boolean
                        _tmpRentavoCloser = stmt.getLong(rentavoCloserIdx).toInt() != 0
                        val _tmpChatDBRealTimeFeedback: RealTimeFeedbackDbo?
                        val _tmp_2: String? = if (stmt.isNull(chatDBRealTimeFeedbackIdx)) {
                            null
                        } else {
                            stmt.getString(chatDBRealTimeFeedbackIdx)
                        }
                        _tmpChatDBRealTimeFeedback = MediaHelpers.deserialize(_tmp_2)
                        val _tmp_3: String? = if (stmt.isNull(chatDBMicroWinInfoIdx)) {
                            null
                        } else {
                            stmt.getString(chatDBMicroWinInfoIdx)
                        }
                        val _tmpChatDBMicroWinInfo = MicroWinInfoConverters.toMicroWinInfoList(_tmp_3)
                        val _tmpShowMicroWinAnimation: Boolean
                        _tmpShowMicroWinAnimation =
                            stmt.getLong(showMicroWinAnimationIdx).toInt() != 0
                        val _tmpEditModeButtonVisible: Boolean
                        _tmpEditModeButtonVisible =
                            stmt.getLong(editModeButtonVisibleIdx).toInt() != 0
                        val _tmpWordsCount: Int?
                        if (stmt.isNull(wordsCountIdx)) {
                            _tmpWordsCount = null
                        } else {
                            _tmpWordsCount = stmt.getLong(wordsCountIdx).toInt()
                        }
                        val _tmpTtsDurationSec: Float?
                        if (stmt.isNull(ttsDurationSecIdx)) {
                            _tmpTtsDurationSec = null
                        } else {
                            // Stored as a double and narrowed to Float.
                            _tmpTtsDurationSec = stmt.getDouble(ttsDurationSecIdx).toFloat()
                        }
                        val _tmp_4: Int?
                        if (stmt.isNull(voiceErrorIdx)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = stmt.getLong(voiceErrorIdx).toInt()
                        }
                        val _tmpVoiceError: Boolean?
                        _tmpVoiceError = _tmp_4?.let { it != 0 }
                        val _tmpTopic: TopicDbo?
                        if (stmt.isNull(topicIdIdx) && stmt.isNull(topicNameIdx)) {
                            _tmpTopic = null
                        } else {
                            val _tmpId_1: String
                            _tmpId_1 = stmt.getString(topicIdIdx)
                            val _tmpName: String
                            _tmpName = stmt.getString(topicNameIdx)
                            _tmpTopic = TopicDbo(_tmpId_1, _tmpName)
                        }
                        val _tmpLessonFeedback: FeedbackInfo?
                        if (!stmt.isNull(lessonFeedbackScoreTitleIdx)) {
                            val _tmpScoreTitle: String?
                            if (stmt.isNull(lessonFeedbackScoreTitleIdx)) {
                                _tmpScoreTitle = null
                            } else {
                                _tmpScoreTitle = stmt.getString(lessonFeedbackScoreTitleIdx)
                            }
                            _tmpLessonFeedback = FeedbackInfo(_tmpScoreTitle)
                        } else {
                            _tmpLessonFeedback = null
                        }
                        // Arguments follow the entity's parameter order, so a new column must be
                        // read above and passed at the matching position.
                        ChatDbo(
                            _tmpIdLocal,
                            _tmpChatDBType,
                            _tmpLessonUuid,
                            _tmpId,
                            _tmpTransactionUniqueId,
                            _tmpCreatedAt,
                            _tmpLastActivity,
                            _tmpProgress,
                            _tmpStars,
                            _tmpText,
                            _tmpAudioPath,
                            _tmpIsAudio,
                            _tmpChatDBCoachmarkType,
                            _tmpShowCoachmarkAnimation,
                            _tmpRentavoCloser,
                            _tmpChatDBRealTimeFeedback,
                            _tmpChatDBMicroWinInfo,
                            _tmpShowMicroWinAnimation,
                            _tmpEditModeButtonVisible,
                            _tmpWordsCount,
                            _tmpTtsDurationSec,
                            _tmpVoiceError,
                            _tmpTopic,
                            _tmpLessonFeedback
                        )
                    } else {
                        null
                    }
                    // The value is returned from inside try, but the finally block closes the
                    // statement before the method exits.
                    return _tmpResult
                } finally {
                    stmt.close()
                }
            }

            2 -> {
                // Marks the message with this exact id as audio; if no row matches, the table is
                // left unchanged.
                val query = "UPDATE ChatDBEntity SET isAudio = 1 WHERE lessonUuid = ? AND id = ?"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }

            // Modes 3 and 4 run the same test: true for keys of this lesson whose messageIndex is
            // startId or later, the same range that the delete modes remove.
            3 -> return (db as MessageKey).lessonUuid == lessonUuid && db.messageIndex >= startId
            4 -> return (db as MessageKey).lessonUuid == lessonUuid && db.messageIndex >= startId
            5 -> {
                // Modes 5 and 6 run the same lookup: the suggestions row for message index
                // startId.
                val query =
                    "SELECT * FROM ChatSuggestionDBEntity WHERE lessonUuid = ? AND messageIndex = ? LIMIT 1"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    val lessonUuidIdx = UiHelpers.getColumnIndexOrThrow(stmt, "lessonUuid")
                    val messageIndexIdx = UiHelpers.getColumnIndexOrThrow(stmt, "messageIndex")
                    val transactionUniqueIdIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "transactionUniqueId")
                    val suggestionsIdx = UiHelpers.getColumnIndexOrThrow(stmt, "suggestions")
                    val forceIdx = UiHelpers.getColumnIndexOrThrow(stmt, "force")
                    // Every column index is resolved before step, as in the chat lookup, and the
                    // row is decoded only if step finds one.
                    val _tmpResult = if (stmt.step()) {
                        val _tmpLessonUuid: String
                        _tmpLessonUuid = stmt.getString(lessonUuidIdx)
                        val _tmpMessageIndex: Int
                        _tmpMessageIndex = stmt.getLong(messageIndexIdx).toInt()
                        val _tmpTransactionUniqueId: String
                        _tmpTransactionUniqueId = stmt.getString(transactionUniqueIdIdx)
                        val _tmpSuggestions: List<String>
                        val _tmp: String? = if (stmt.isNull(suggestionsIdx)) {
                            null
                        } else {
                            stmt.getString(suggestionsIdx)
                        }
                        // A null suggestions column, or a parse that yields null, ends in error,
                        // which throws IllegalStateException.
                        _tmpSuggestions = AppUtils.parseStringList(_tmp)
                            ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        val _tmpForce: Boolean
                        // force is stored as an integer flag, and nonzero reads as true.
                        _tmpForce = stmt.getLong(forceIdx).toInt() != 0
                        ChatSuggestionDbEntity(
                            _tmpLessonUuid,
                            _tmpMessageIndex,
                            _tmpTransactionUniqueId,
                            _tmpSuggestions,
                            _tmpForce
                        )
                    } else {
                        null
                    }
                    return _tmpResult
                } finally {
                    stmt.close()
                }
            }

            6 -> {
                val query =
                    "SELECT * FROM ChatSuggestionDBEntity WHERE lessonUuid = ? AND messageIndex = ? LIMIT 1"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    val lessonUuidIdx = UiHelpers.getColumnIndexOrThrow(stmt, "lessonUuid")
                    val messageIndexIdx = UiHelpers.getColumnIndexOrThrow(stmt, "messageIndex")
                    val transactionUniqueIdIdx =
                        UiHelpers.getColumnIndexOrThrow(stmt, "transactionUniqueId")
                    val suggestionsIdx = UiHelpers.getColumnIndexOrThrow(stmt, "suggestions")
                    val forceIdx = UiHelpers.getColumnIndexOrThrow(stmt, "force")
                    val _tmpResult = if (stmt.step()) {
                        val _tmpLessonUuid: String
                        _tmpLessonUuid = stmt.getString(lessonUuidIdx)
                        val _tmpMessageIndex: Int
                        _tmpMessageIndex = stmt.getLong(messageIndexIdx).toInt()
                        val _tmpTransactionUniqueId: String
                        _tmpTransactionUniqueId = stmt.getString(transactionUniqueIdIdx)
                        val _tmpSuggestions: List<String>
                        val _tmp: String? = if (stmt.isNull(suggestionsIdx)) {
                            null
                        } else {
                            stmt.getString(suggestionsIdx)
                        }
                        // Same null rule as the mode 5 lookup: a missing suggestions list throws
                        // instead of giving an empty entity.
                        _tmpSuggestions = AppUtils.parseStringList(_tmp)
                            ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        val _tmpForce: Boolean
                        _tmpForce = stmt.getLong(forceIdx).toInt() != 0
                        ChatSuggestionDbEntity(
                            _tmpLessonUuid,
                            _tmpMessageIndex,
                            _tmpTransactionUniqueId,
                            _tmpSuggestions,
                            _tmpForce
                        )
                    } else {
                        null
                    }
                    return _tmpResult
                } finally {
                    stmt.close()
                }
            }

            7 -> {
                // Removes this lesson's locally kept user rows whose id is startId or higher.
                val query = "DELETE FROM ChatUserLocalDBEntity WHERE lessonUuid = ? AND id >= ?"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }

            8 -> {
                // Removes this lesson's viseme rows from message index startId onward.
                val query =
                    "DELETE FROM LiveKitVisemesEntity WHERE lessonUuid = ? AND messageIndex >= ?"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }

            else -> {
                // Any mode not matched above, including values beyond 8 and negatives, fetches the
                // viseme row for message index startId.
                val query =
                    "SELECT * FROM LiveKitVisemesEntity WHERE lessonUuid = ? AND messageIndex = ? LIMIT 1"
                val stmt = (db as ChatDatabaseConnection).prepare(query)
                try {
                    stmt.bindText(1, lessonUuid)
                    stmt.bindLong(2, startId.toLong())
                    val lessonUuidIdx = UiHelpers.getColumnIndexOrThrow(stmt, "lessonUuid")
                    val messageIndexIdx = UiHelpers.getColumnIndexOrThrow(stmt, "messageIndex")
                    val visemesIdx = UiHelpers.getColumnIndexOrThrow(stmt, "visemes")
                    val captionsIdx = UiHelpers.getColumnIndexOrThrow(stmt, "captions")
                    val _tmpResult = if (stmt.step()) {
                        val _tmpLessonUuid: String
                        _tmpLessonUuid = stmt.getString(lessonUuidIdx)
                        val _tmpMessageIndex: Int
                        _tmpMessageIndex = stmt.getLong(messageIndexIdx).toInt()
                        val _tmpVisemes: String
                        // Visemes and captions are read as raw strings with no null check.
                        _tmpVisemes = stmt.getString(visemesIdx)
                        val _tmpCaptions: String
                        _tmpCaptions = stmt.getString(captionsIdx)
                        LiveKitVisemesEntity(
                            _tmpLessonUuid,
                            _tmpMessageIndex,
                            _tmpVisemes,
                            _tmpCaptions
                        )
                    } else {
                        null
                    }
                    return _tmpResult
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
