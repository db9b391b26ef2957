/*
 * Converts the chat's messages to ChatDbo rows and back. Each builder passes 0 as idLocal so Room
 * assigns the key, and stamps lastActivity with the current time. toChatMessage picks the message
 * type from chatType and decodes the JSON columns. A value that fails to decode becomes null or is
 * dropped, so a bad column never fails the read. Times are not returned as they came in: the
 * rebuilt message uses createdAt as both its monotonic and server time, and lastActivity as its
 * receive time.
 */
package unnamed

import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import com.rentavo.chat.model.ChatCoachmarkType
import com.rentavo.chat.model.ChatMicroWinInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * How the chat's messages become the rows of ChatDBEntity and back. A row keeps its real-time
 * feedback as the JSON of a ChatRealTimeFeedbackDbo (ranges as flat start/end pairs) and each
 * micro win as a small JSON object.
 */

fun ChatDbo.copy(
    idLocal: Long = this.idLocal,
    id: Int = this.id,
    lastActivity: Long = this.lastActivity,
    progress: Int? = this.progress,
    stars: Int? = this.stars,
    audioPath: String? = this.audioPath,
    isAudio: Boolean = this.isAudio,
    coachmarkType: ChatCoachmarkDbo? = this.coachmarkType,
    showCoachmarkAnimation: Boolean = this.showCoachmarkAnimation,
    realTimeFeedback: String? = this.realTimeFeedback,
    microWins: List<String>? = this.microWins,
    showMicroWinAnimation: Boolean = this.showMicroWinAnimation,
    editModeButtonVisible: Boolean = this.editModeButtonVisible,
): ChatDbo = ChatDbo(
    idLocal, chatType, lessonUuid, id, transactionId, createdAt, lastActivity, progress, stars, text,
    audioPath, isAudio, coachmarkType, showCoachmarkAnimation, rentavoCloser, realTimeFeedback, microWins,
    showMicroWinAnimation, editModeButtonVisible, wordsCount, ttsDurationSec, isVoiceError, topic, lessonFeedback,
)

/**
 * The server timestamp becomes createdAt. The coachmark animation flag is true whenever a
 * coachmark type is present, and feedback and micro wins stay null.
 */
fun RentavoResponse.toRentavoDbo(lessonUuid: String): ChatDbo = ChatDbo(
    0L, ChatTypeDbo.Rentavo, lessonUuid, messageIndex, transactionUniqueId, serverTimestamp, System.currentTimeMillis(),
    null, null, text, audioUrl?.url, hasAudio, coachMarkType?.let { ChatCoachmarkDbo.fromType(it.kind) }, coachMarkType != null,
    isLastMessage, null, null, false, false, wordCount, duration, isVoiceError, null,
    lessonFeedbackInfo?.let { FeedbackInfo(it.scoreTitle) },
)

/**
 * Micro wins that encode to nothing are dropped, and an empty result is stored as null.
 */
fun ChatMessageResponse.toUserDbo(lessonUuid: String): ChatDbo = ChatDbo(
    0L, ChatTypeDbo.User, lessonUuid, messageIndex, transactionUniqueId, serverTimestamp, System.currentTimeMillis(),
    progress, stars, text, audioPath?.path, hasAudio, coachmarkType?.let { ChatCoachmarkDbo.fromType(it.kind) },
    showCoachmarkAnimation, false, realTimeFeedback?.let { encodeFeedback(it.text, it.grammarRanges, it.pronunciationRanges) },
    microWins.mapNotNull { it.toMicroWin() }.takeIf { it.isNotEmpty() }, showMicroWinAnimation, editModeButtonVisible,
    null, null, null, null, null,
)

/**
 * Uses one clock reading for both createdAt and lastActivity, and stores an empty text.
 */
fun TopicSwitched.toTopicDbo(lessonUuid: String): ChatDbo {
    val now = System.currentTimeMillis()
    return ChatDbo(
        0L, ChatTypeDbo.TopicSwitch, lessonUuid, messageIndex, null, now, now, null, null, "", null, false, null,
        false, false, null, null, false, false, null, null, null, TopicDbo(topic.id, topic.displayValue), null,
    )
}

/** A progress placeholder row of [type] (UserProgress or RentavoProgress). */
fun progressDbo(type: ChatTypeDbo, lessonUuid: String, messageIndex: Int): ChatDbo {
    val now = System.currentTimeMillis()
    return ChatDbo(
        0L, type, lessonUuid, messageIndex, null, now, now, null, null, "", null, false, null, false, false,
        null, null, false, false, null, null, null, null, null,
    )
}

/** The message a row holds, with [audio] the location of its audio file. */
fun ChatDbo.toChatMessage(audio: AudioPath?): ChallengeRef = when (chatType) {
    // The audio argument is used only here. A null transaction id reads back as an empty string,
    // and isLastMessage is always false.
    ChatTypeDbo.User -> ChatMessageResponse(
        createdAt, id, transactionId.orEmpty(), lastActivity, createdAt, text, audio, isAudio, false,
        progress, stars, realTimeFeedback?.let(::decodeFeedback), microWins.orEmpty().mapNotNull(::decodeMicroWin),
        showMicroWinAnimation, coachmarkType?.let { ChatCoachmarkType.fromString(it.key) }, showCoachmarkAnimation,
        editModeButtonVisible,
    )
    // Unlike the student case, the transaction id stays nullable.
    ChatTypeDbo.Rentavo -> RentavoResponse(
        createdAt, id, transactionId, lastActivity, createdAt, text,
        audioPath?.takeIf { it.startsWith("http") }?.let(::AudioUrl), isAudio, rentavoCloser,
        coachmarkType?.let { ChatCoachmarkType.fromString(it.key) }, editModeButtonVisible,
        lessonFeedback?.let { LessonFeedbackInfo(it.scoreTitle) }, wordsCount, ttsDurationSec, isVoiceError,
    )
    ChatTypeDbo.TopicSwitch -> TopicSwitched(createdAt, id, ChatTopic(topic?.id.orEmpty(), topic?.name.orEmpty()))
    ChatTypeDbo.UserProgress -> MyProgress(createdAt, id)
    ChatTypeDbo.RentavoProgress -> RentavoProgress(createdAt, id)
}

/** A micro win as it is stored in the row's list. */
fun ChatMicroWinInfo.toMicroWin(): String? = buildJsonObject {
    // With type t, startIndex 3 and no length, the output is {"type":t,"startIndex":3}. A null
    // index or length is left out rather than written as null.
    put("type", JsonPrimitive(type.value))
    startIndex?.let { put("startIndex", JsonPrimitive(it)) }
    length?.let { put("length", JsonPrimitive(it)) }
}.toString()

/**
 * Returns null if the text is not a JSON object or lacks "type", or if an index is not an int. An
 * unknown type also returns null, leaving the function from inside runCatching.
 */
private fun decodeMicroWin(stored: String): ChatMicroWinInfo? = runCatching {
    val obj = Json.parseToJsonElement(stored).jsonObject
    val type = ChatMicroWinInfo.Type.findMicroWinType(obj.getValue("type").jsonPrimitive.content) ?: return null
    ChatMicroWinInfo(type, obj["startIndex"]?.jsonPrimitive?.int, obj["length"]?.jsonPrimitive?.int)
}.getOrNull()

/** Feedback received for a student message, as the row keeps it. */
fun RealTimeFeedback.toRealTime(): String = encodeFeedback(
    userResponse,
    grammarFeedbackItems.map { it.startIndex..it.endIndex },
    pronunciationFeedbackItems.map { it.startIndex..it.endIndex },
)

/**
 * Each range is flattened to its first and last values, so ranges 2..5 and 9..12 are stored as
 * [2,5,9,12].
 */
private fun encodeFeedback(text: String, grammar: List<IntRange>, pronunciation: List<IntRange>): String =
    Json.encodeToString(
        ChatRealTimeFeedbackDbo.serializer(),
        ChatRealTimeFeedbackDbo(text, grammar.flatMap { listOf(it.first, it.last) }, pronunciation.flatMap { listOf(it.first, it.last) }),
    )

private fun decodeFeedback(stored: String): ChatRealTimeFeedback? = runCatching {
    val dbo = Json.decodeFromString(ChatRealTimeFeedbackDbo.serializer(), stored)
    // Reads the flat list back in pairs: [2,5,9,12] gives 2..5 and 9..12. A trailing odd value, as
    // in [2,5,9], is dropped by the size check.
    ChatRealTimeFeedback(
        dbo.text,
        dbo.grammarRanges.chunked(2).filter { it.size == 2 }.map { it[0]..it[1] },
        dbo.pronunciationRanges.chunked(2).filter { it.size == 2 }.map { it[0]..it[1] },
    )
}.getOrNull()
