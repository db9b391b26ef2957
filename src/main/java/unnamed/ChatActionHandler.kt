/*
 * Bundles many one-argument callbacks that each close over one string, which serves as a lesson
 * id, a text value, a label or a file name depending on the branch. Database kinds prepare a
 * statement on the given connection, bind the string as the only parameter and close the statement
 * in a finally block. Kind 5 also maps every row of the lesson's chat table into a ChatDbo. Other
 * kinds copy UI state with the string, compare it against a pair, entry or stored selection, pass
 * it to semantics or subscription-group steps, or build a child File. The caller must pass an
 * argument of exactly the type the chosen kind casts to.
 */
package unnamed

import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import java.io.File

// Several single-string lambdas share this class; [kind] selects which body runs.
internal class ChatActionHandler(
    private val lessonUuid: String,
    private val kind: Byte,
) : Function1<Any?, Any?> {

    /**
     * Keeps only lessonUuid and always sets kind 5, so a handler built this way runs the ordered
     * chat-row query; the dao argument is not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(lessonUuid: String, dao: ChatDao) : this(lessonUuid, 5)

    /**
     * Each branch casts p1 to the type it expects, so an argument of another type throws
     * ClassCastException; branches that only act return Unit, the rest return a value the caller
     * must cast back.
     */
    override fun invoke(p1: Any?): Any? {
        // kind is widened to Int; any value without its own branch, including negative bytes,
        // falls through to the list-content branch at the end.
        when (kind.toInt()) {
            // Returns whatever AddToSubscriptionGroupStep.a gives for this string and the user;
            // kind 28 makes the matching RemoveFromSubscriptionGroupStep call.
            0 -> return AddToSubscriptionGroupStep.a(lessonUuid, p1 as BrazeUser)

            // Copies the input state with its text replaced by the string; every other field keeps
            // its value.
            1 -> return (p1 as InputUiState).copy(text = lessonUuid)

            // Two calls on the same receiver in this order: f.h with the constant 1, then f.i with
            // the string.
            2 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.h(receiver, 1)
                androidx.compose.ui.semantics.f.i(receiver, lessonUuid)
                return Unit
            }

            3 -> {
                androidx.compose.ui.semantics.f.e(p1 as SemanticsReceiver, lessonUuid)
                return Unit
            }

            // Reads the highest progress stored for this lesson.
            4 -> {
                val connection = p1 as SqlConnection
                // MAX is an aggregate, so the query yields one row even when no row matches the
                // lesson; that row holds NULL, which the isNull check turns into a null result.
                val statement = connection.prepare("SELECT MAX(progress) FROM ChatDBEntity WHERE lessonUuid = ?")
                try {
                    statement.bindText(1, lessonUuid)
                    // A lesson with no rows and a lesson whose rows all have NULL progress both
                    // give null, so callers cannot tell the two apart from the result.
                    return if (statement.step()) {
                        if (statement.isNull(0)) null else statement.getLong(0).toInt()
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally releases the statement on both return paths and also when
                    // binding or stepping throws.
                    statement.close()
                }
            }

            5 -> {
                val connection = p1 as SqlConnection
                // Rows with non-negative ids come first in ascending order, then rows with
                // negative ids, also ascending: ids 3, -2, 1, -5 come back as 1, 3, -5, -2.
                val statement = connection.prepare("SELECT * FROM ChatDBEntity WHERE lessonUuid = ? ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC")
                try {
                    // buildList collects one ChatDbo per result row in query order and returns an
                    // empty list when the lesson has no rows.
                    return buildList {
                        // The parameter is bound inside buildList but still before the first
                        // step().
                        statement.bindText(1, lessonUuid)
                        // Column positions are resolved by name once, before the loop, so every
                        // row is read through the same indices; topic and feedback fields come
                        // from prefixed columns such as topic_id and lessonFeedback_scoreTitle.
                        val _columnIndexOfIdLocal = AppOpenMonitor.getColumnIndexOrThrow(statement, "idLocal")
                        val _columnIndexOfChatDBType = AppOpenMonitor.getColumnIndexOrThrow(statement, "chatDBType")
                        val _columnIndexOfLessonUuid = AppOpenMonitor.getColumnIndexOrThrow(statement, "lessonUuid")
                        val _columnIndexOfId = AppOpenMonitor.getColumnIndexOrThrow(statement, "id")
                        val _columnIndexOfTransactionUniqueId = AppOpenMonitor.getColumnIndexOrThrow(statement, "transactionUniqueId")
                        val _columnIndexOfCreatedAt = AppOpenMonitor.getColumnIndexOrThrow(statement, "createdAt")
                        val _columnIndexOfLastActivity = AppOpenMonitor.getColumnIndexOrThrow(statement, "lastActivity")
                        val _columnIndexOfProgress = AppOpenMonitor.getColumnIndexOrThrow(statement, "progress")
                        val _columnIndexOfStars = AppOpenMonitor.getColumnIndexOrThrow(statement, "stars")
                        val _columnIndexOfText = AppOpenMonitor.getColumnIndexOrThrow(statement, "text")
                        val _columnIndexOfAudioPath = AppOpenMonitor.getColumnIndexOrThrow(statement, "audio_path")
                        val _columnIndexOfIsAudio = AppOpenMonitor.getColumnIndexOrThrow(statement, "isAudio")
                        val _columnIndexOfChatDBCoachmarkType = AppOpenMonitor.getColumnIndexOrThrow(statement, "chatDBCoachmarkType")
                        val _columnIndexOfShowCoachmarkAnimation = AppOpenMonitor.getColumnIndexOrThrow(statement, "showCoachmarkAnimation")
                        val _columnIndexOfRentavoCloser = AppOpenMonitor.getColumnIndexOrThrow(statement, "rentavoCloser")
                        val _columnIndexOfChatDBRealTimeFeedback = AppOpenMonitor.getColumnIndexOrThrow(statement, "chatDBRealTimeFeedback")
                        val _columnIndexOfChatDBMicroWinInfo = AppOpenMonitor.getColumnIndexOrThrow(statement, "chatDBMicroWinInfo")
                        val _columnIndexOfShowMicroWinAnimation = AppOpenMonitor.getColumnIndexOrThrow(statement, "showMicroWinAnimation")
                        val _columnIndexOfEditModeButtonVisible = AppOpenMonitor.getColumnIndexOrThrow(statement, "editModeButtonVisible")
                        val _columnIndexOfWordsCount = AppOpenMonitor.getColumnIndexOrThrow(statement, "wordsCount")
                        val _columnIndexOfTtsDurationSec = AppOpenMonitor.getColumnIndexOrThrow(statement, "ttsDurationSec")
                        val _columnIndexOfVoiceError = AppOpenMonitor.getColumnIndexOrThrow(statement, "voiceError")
                        val _columnIndexOfId_1 = AppOpenMonitor.getColumnIndexOrThrow(statement, "topic_id")
                        val _columnIndexOfName = AppOpenMonitor.getColumnIndexOrThrow(statement, "topic_name")
                        val _columnIndexOfScoreTitle = AppOpenMonitor.getColumnIndexOrThrow(statement, "lessonFeedback_scoreTitle")
                        // Each step() advances one row; the loop ends when step() returns false.
                        while (statement.step()) {
                            val _tmpIdLocal: Long
                            _tmpIdLocal = statement.getLong(_columnIndexOfIdLocal)
                            val _tmpChatDBType: ChatTypeDbo
                            val _tmp: String?
                            if (statement.isNull(_columnIndexOfChatDBType)) {
                                _tmp = null
                            } else {
                                _tmp = statement.getText(_columnIndexOfChatDBType)
                            }
                            // The raw type text, possibly null, goes through toChatType; a null
                            // outcome is treated as a broken row.
                            val _tmpChatDBType_1 = _tmp.toChatType()
                            if (_tmpChatDBType_1 == null) {
                                // error throws IllegalStateException, which stops the whole read:
                                // no partial list is returned, though the finally block still
                                // closes the statement.
                                error("Expected NON-NULL 'com.rentavo.chat.core.`data`.database.dbos.ChatTypeDbo', but it was NULL.")
                            } else {
                                _tmpChatDBType = _tmpChatDBType_1
                            }
                            val _tmpLessonUuid: String
                            // These columns are read directly with no isNull guard, matching the
                            // non-null fields they fill.
                            _tmpLessonUuid = statement.getText(_columnIndexOfLessonUuid)
                            val _tmpId: Int
                            // id is read as a Long and narrowed to Int; its sign is what decides
                            // the ordering in the query above.
                            _tmpId = statement.getLong(_columnIndexOfId).toInt()
                            val _tmpTransactionUniqueId: String?
                            if (statement.isNull(_columnIndexOfTransactionUniqueId)) {
                                _tmpTransactionUniqueId = null
                            } else {
                                _tmpTransactionUniqueId = statement.getText(_columnIndexOfTransactionUniqueId)
                            }
                            val _tmpCreatedAt: Long
                            _tmpCreatedAt = statement.getLong(_columnIndexOfCreatedAt)
                            val _tmpLastActivity: Long
                            _tmpLastActivity = statement.getLong(_columnIndexOfLastActivity)
                            // Nullable integer columns keep NULL as null instead of reading it as
                            // 0.
                            val _tmpProgress: Int?
                            if (statement.isNull(_columnIndexOfProgress)) {
                                _tmpProgress = null
                            } else {
                                _tmpProgress = statement.getLong(_columnIndexOfProgress).toInt()
                            }
                            val _tmpStars: Int?
                            if (statement.isNull(_columnIndexOfStars)) {
                                _tmpStars = null
                            } else {
                                _tmpStars = statement.getLong(_columnIndexOfStars).toInt()
                            }
                            val _tmpText: String
                            _tmpText = statement.getText(_columnIndexOfText)
                            val _tmpAudioPath: String?
                            if (statement.isNull(_columnIndexOfAudioPath)) {
                                _tmpAudioPath = null
                            } else {
                                _tmpAudioPath = statement.getText(_columnIndexOfAudioPath)
                            }
                            val _tmpIsAudio: Boolean
                            val _tmp_1: Int
                            _tmp_1 = statement.getLong(_columnIndexOfIsAudio).toInt()
                            // Booleans are stored as integers and any non-zero value counts as
                            // true, so 0 gives false while 1 or 2 give true.
                            _tmpIsAudio = _tmp_1 != 0
                            val _tmpChatDBCoachmarkType: ChatCoachmarkDbo?
                            val _tmp_2: String?
                            if (statement.isNull(_columnIndexOfChatDBCoachmarkType)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = statement.getText(_columnIndexOfChatDBCoachmarkType)
                            }
                            // The nullable text is handed to toCoachmark as is; how a null or
                            // unknown value maps is decided there.
                            _tmpChatDBCoachmarkType = _tmp_2.toCoachmark()
                            val _tmpShowCoachmarkAnimation: Boolean
                            val _tmp_3: Int
                            _tmp_3 = statement.getLong(_columnIndexOfShowCoachmarkAnimation).toInt()
                            _tmpShowCoachmarkAnimation = _tmp_3 != 0
                            val _tmpRentavoCloser: Boolean
                            val _tmp_4: Int
                            _tmp_4 = statement.getLong(_columnIndexOfRentavoCloser).toInt()
                            _tmpRentavoCloser = _tmp_4 != 0
                            val _tmpChatDBRealTimeFeedback: CommonFeedbackDbo?
                            val _tmp_5: String?
                            if (statement.isNull(_columnIndexOfChatDBRealTimeFeedback)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = statement.getText(_columnIndexOfChatDBRealTimeFeedback)
                            }
                            // Feedback is stored as text and turned back into an object by
                            // deserialize, which also receives null for a NULL column.
                            _tmpChatDBRealTimeFeedback = _tmp_5.deserialize()
                            val _tmpChatDBMicroWinInfo: List<MicroWinDbo>
                            val _tmp_6: String?
                            if (statement.isNull(_columnIndexOfChatDBMicroWinInfo)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = statement.getText(_columnIndexOfChatDBMicroWinInfo)
                            }
                            // The field is a non-null List, so toMicroWins returns a list even
                            // when the column is NULL.
                            _tmpChatDBMicroWinInfo = _tmp_6.toMicroWins()
                            val _tmpShowMicroWinAnimation: Boolean
                            val _tmp_7: Int
                            _tmp_7 = statement.getLong(_columnIndexOfShowMicroWinAnimation).toInt()
                            _tmpShowMicroWinAnimation = _tmp_7 != 0
                            val _tmpEditModeButtonVisible: Boolean
                            val _tmp_8: Int
                            _tmp_8 = statement.getLong(_columnIndexOfEditModeButtonVisible).toInt()
                            _tmpEditModeButtonVisible = _tmp_8 != 0
                            val _tmpWordsCount: Int?
                            if (statement.isNull(_columnIndexOfWordsCount)) {
                                _tmpWordsCount = null
                            } else {
                                _tmpWordsCount = statement.getLong(_columnIndexOfWordsCount).toInt()
                            }
                            val _tmpTtsDurationSec: Float?
                            if (statement.isNull(_columnIndexOfTtsDurationSec)) {
                                _tmpTtsDurationSec = null
                            } else {
                                // The duration is read as a Double and narrowed to Float, so
                                // digits beyond Float precision are dropped.
                                _tmpTtsDurationSec = statement.getDouble(_columnIndexOfTtsDurationSec).toFloat()
                            }
                            val _tmpVoiceError: Boolean?
                            val _tmp_9: Int?
                            if (statement.isNull(_columnIndexOfVoiceError)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = statement.getLong(_columnIndexOfVoiceError).toInt()
                            }
                            // Three states: NULL gives null, 0 gives false, any other value gives
                            // true.
                            _tmpVoiceError = _tmp_9?.let { it != 0 }
                            val _tmpTopic: TopicDbo?
                            if (statement.isNull(_columnIndexOfId_1) && statement.isNull(_columnIndexOfName)) {
                                _tmpTopic = null
                            } else {
                                val _tmpId_1: String
                                _tmpId_1 = statement.getText(_columnIndexOfId_1)
                                val _tmpName: String
                                _tmpName = statement.getText(_columnIndexOfName)
                                _tmpTopic = TopicDbo(id = _tmpId_1, name = _tmpName)
                            }
                            val _tmpLessonFeedback: FeedbackInfo?
                            if (!statement.isNull(_columnIndexOfScoreTitle)) {
                                val _tmpScoreTitle: String?
                                if (statement.isNull(_columnIndexOfScoreTitle)) {
                                    _tmpScoreTitle = null
                                } else {
                                    _tmpScoreTitle = statement.getText(_columnIndexOfScoreTitle)
                                }
                                _tmpLessonFeedback = FeedbackInfo(scoreTitle = _tmpScoreTitle)
                            } else {
                                _tmpLessonFeedback = null
                            }
                            // Rows are added in the order the query returned them, keeping the id
                            // ordering from the ORDER BY.
                            add(
                                ChatDbo(
                                    idLocal = _tmpIdLocal,
                                    chatDBType = _tmpChatDBType,
                                    lessonUuid = _tmpLessonUuid,
                                    id = _tmpId,
                                    transactionUniqueId = _tmpTransactionUniqueId,
                                    createdAt = _tmpCreatedAt,
                                    lastActivity = _tmpLastActivity,
                                    progress = _tmpProgress,
                                    stars = _tmpStars,
                                    text = _tmpText,
                                    audioPath = _tmpAudioPath,
                                    isAudio = _tmpIsAudio,
                                    chatDBCoachmarkType = _tmpChatDBCoachmarkType,
                                    showCoachmarkAnimation = _tmpShowCoachmarkAnimation,
                                    rentavoCloser = _tmpRentavoCloser,
                                    chatDBRealTimeFeedback = _tmpChatDBRealTimeFeedback,
                                    chatDBMicroWinInfo = _tmpChatDBMicroWinInfo,
                                    showMicroWinAnimation = _tmpShowMicroWinAnimation,
                                    editModeButtonVisible = _tmpEditModeButtonVisible,
                                    wordsCount = _tmpWordsCount,
                                    ttsDurationSec = _tmpTtsDurationSec,
                                    voiceError = _tmpVoiceError,
                                    topic = _tmpTopic,
                                    lessonFeedback = _tmpLessonFeedback,
                                )
                            )
                        }
                    }
                } finally {
                    // Runs whether the loop finished or error() threw partway through a row.
                    statement.close()
                }
            }

            6 -> {
                val connection = p1 as SqlConnection
                // Removes every chat row of this lesson; one step() runs the statement and its
                // Boolean result is ignored.
                val statement = connection.prepare("DELETE FROM ChatDBEntity WHERE lessonUuid = ?")
                try {
                    statement.bindText(1, lessonUuid)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }

            7 -> {
                val connection = p1 as SqlConnection
                // The extra editModeButtonVisible = 1 condition limits the write to rows that
                // still show the button, so running it a second time changes nothing.
                val statement = connection.prepare("UPDATE ChatDBEntity SET editModeButtonVisible = 0 WHERE lessonUuid = ? AND editModeButtonVisible = 1")
                try {
                    statement.bindText(1, lessonUuid)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }

            // Same calls as kind 12: f.h with 0, then f.e with the string.
            8 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.h(receiver, 0)
                androidx.compose.ui.semantics.f.e(receiver, lessonUuid)
                return Unit
            }

            // Kinds 9 and 10 run identical bodies, so a change to one does not reach the other.
            9 -> {
                val receiver = p1 as SemanticsReceiver
                // The string is wrapped in StyledText before being passed, while f.k gets the
                // constant 0.
                androidx.compose.ui.semantics.f.o(receiver, StyledText(lessonUuid))
                androidx.compose.ui.semantics.f.k(receiver, 0)
                return Unit
            }

            10 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.o(receiver, StyledText(lessonUuid))
                androidx.compose.ui.semantics.f.k(receiver, 0)
                return Unit
            }

            // Same single f.i call as kind 13.
            11 -> {
                androidx.compose.ui.semantics.f.i(p1 as SemanticsReceiver, lessonUuid)
                return Unit
            }

            12 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.h(receiver, 0)
                androidx.compose.ui.semantics.f.e(receiver, lessonUuid)
                return Unit
            }

            13 -> {
                androidx.compose.ui.semantics.f.i(p1 as SemanticsReceiver, lessonUuid)
                return Unit
            }

            // Kinds 14, 20 and 27 share this single-call body.
            14 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.e(receiver, lessonUuid)
                return Unit
            }

            15 -> {
                // The pair's first element is compared with equals, so a non-string first element
                // gives false; kind 19 repeats this test.
                val pair = p1 as Pair<*, *>
                return pair.first == lessonUuid
            }

            16 -> {
                // A null entry makes entry?.id null, and null never equals the string, so the
                // result is false rather than an exception.
                val entry = p1 as ItemEntry?
                return entry?.id == lessonUuid
            }

            17 -> {
                // A null state returns null; otherwise the copy has selectedId set to the string
                // and other fields unchanged.
                val state = p1 as SelectionState?
                return state?.copy(selectedId = lessonUuid)
            }

            // f.e runs first, then f.k with 5; kind 21 calls f.k with 0 before f.e.
            18 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.e(receiver, lessonUuid)
                androidx.compose.ui.semantics.f.k(receiver, 5)
                return Unit
            }

            19 -> {
                val pair = p1 as Pair<*, *>
                return pair.first == lessonUuid
            }

            20 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.e(receiver, lessonUuid)
                return Unit
            }

            21 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.k(receiver, 0)
                androidx.compose.ui.semantics.f.e(receiver, lessonUuid)
                return Unit
            }

            22 -> {
                val connection = p1 as SqlConnection
                // Same delete shape as kind 6, but on LiveKitVisemesEntity.
                val statement = connection.prepare("DELETE FROM LiveKitVisemesEntity WHERE lessonUuid = ?")
                try {
                    statement.bindText(1, lessonUuid)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }

            23 -> {
                val store = p1 as KeyValueStore
                // The selection is cleared only when the stored value equals this string, so a
                // selection held by another entry is left in place.
                if (store.get(StoreKeys.SELECTED) == lessonUuid) {
                    StoreKeys.clearSelected(store)
                }
                return Unit
            }

            24 -> {
                // f.i receives the string and f.r the value 0.0f.
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.i(receiver, lessonUuid)
                androidx.compose.ui.semantics.f.r(receiver, 0.0f)
                return Unit
            }

            // A null input compares unequal to the string and returns false.
            25 -> return (p1 as String?) == lessonUuid

            26 -> {
                val file = p1 as File
                // Forms a child path named by the string under the given directory; java.io.File
                // only builds the path and touches nothing on disk.
                return File(file, lessonUuid)
            }

            27 -> {
                val receiver = p1 as SemanticsReceiver
                androidx.compose.ui.semantics.f.e(receiver, lessonUuid)
                return Unit
            }

            // Counterpart to kind 0, returning what RemoveFromSubscriptionGroupStep.a gives for
            // the same inputs.
            28 -> return RemoveFromSubscriptionGroupStep.a(lessonUuid, p1 as BrazeUser)

            else -> {
                // Reached by every kind not matched above.
                val scope = p1 as ListContentScope
                // LabelContent wraps the string together with the constant 1 before the item is
                // added to the scope.
                val content = LabelContent(lessonUuid, 1)
                ListContentScope.item(scope, null, androidx.compose.runtime.internal.a(true, -821679513, content), 3)
                return Unit
            }
        }
    }
}
