package unnamed

import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo

/**
 * The chat object.
 * @property idLocal The local identifier of the chat.
 * @property chatType The type of the chat.
 * @property lessonUuid The unique identifier of the related lesson.
 * @property id The identifier of the chat.
 * @property transactionId The transaction identifier.
 * @property createdAt The creation time.
 * @property lastActivity The time of the last activity.
 * @property progress The progress in the lesson.
 * @property stars The number of stars earned.
 * @property text The text of the message.
 * @property audioPath The path to the audio file.
 * @property isAudio Whether the message is audio or not.
 * @property coachmarkType The type of the coachmark.
 * @property showCoachmarkAnimation Whether to show the coachmark animation.
 * @property realTimeFeedback The real-time feedback.
 * @property microWins The list of micro-wins.
 * @property showMicroWinAnimation Whether to show the Micro Wins animation.
 * @property editModeButtonVisible Whether the edit mode button is visible.
 * @property wordsCount The number of words in the message.
 * @property ttsDurationSec The duration of the text-to-speech audio in seconds, if exists.
 * @property isVoiceError Whether the entry is a voice error.
 * @property topic The related topic.
 * @property lessonFeedback The lesson feedback.
 */
data class ChatDbo constructor(
    val idLocal: Long,

    val chatType: ChatTypeDbo,

    val lessonUuid: String,

    val id: Int,

    val transactionId: String?,

    val createdAt: Long,

    val lastActivity: Long,

    val progress: Int?,

    val stars: Int?,

    val text: String,

    val audioPath: String?,

    val isAudio: Boolean,

    val coachmarkType: ChatCoachmarkDbo?,

    val showCoachmarkAnimation: Boolean,

    val rentavoCloser: Boolean,

    val realTimeFeedback: ChatRealTimeFeedbackDbo?,

    val microWins: List<String>?,

    val showMicroWinAnimation: Boolean,

    val editModeButtonVisible: Boolean,

    val wordsCount: Int?,

    val ttsDurationSec: Float?,

    val isVoiceError: Boolean?,

    val topic: TopicDbo?,

    val lessonFeedback: FeedbackInfo?,
)
