/*
 * Represents a chat message sent by the user. It carries a server id and a local id, a transaction
 * id, timestamps, optional progress and stars, text or audio, real-time feedback, micro wins, and
 * the coachmark and edit-button display flags.
 */
package unnamed

import com.rentavo.chat.model.ChatCoachmarkType

/**
 * Being a data class, its equals, hashCode and copy still use every constructor property. Only
 * toString is overridden. id defaults to 0 and isResent to false, so callers may leave them out.
 */
data class MyResponse(
    override val id: Long = 0,
    override val idLocal: Int,
    val transactionUniqueId: String,
    val createdAt: Long,
    val lastActivity: Long,
    val progress: Int?,
    val stars: Int?,
    val text: String,
    val audioLocation: LessonLevel?,
    val isAudio: Boolean,
    val chatRealTimeFeedback: ChatRealTimeFeedback?,
    val microWins: List<ChatMicroWin>,
    val showMicroWinAnimation: Boolean,
    val coachmarkType: ChatCoachmarkType?,
    val showCoachmarkAnimation: Boolean,
    val editModeButtonVisible: Boolean,
    val isResent: Boolean = false,
) : ChatListItem(), ChatMessage {
    // Lists idLocal ahead of id
    override fun toString(): String =
        "MyResponse(idLocal=$idLocal, id=$id, transactionUniqueId=$transactionUniqueId, createdAt=$createdAt, " +
            "lastActivity=$lastActivity, progress=$progress, stars=$stars, text=$text, audioLocation=$audioLocation, " +
            "isAudio=$isAudio, chatRealTimeFeedback=$chatRealTimeFeedback, microWins=$microWins, " +
            "showMicroWinAnimation=$showMicroWinAnimation, coachmarkType=$coachmarkType, " +
            "showCoachmarkAnimation=$showCoachmarkAnimation, editModeButtonVisible=$editModeButtonVisible, " +
            "isResent=$isResent)"
}
