package unnamed

import com.rentavo.chat.model.`ChatMicroWinInfo$Type` as Type

data class ChatMicroWinInfo(
    val type: Type,
    val startIndex: Int?,
    val length: Int?,
) {
    companion object {
        /**
         * This is a shared instance with no range: both startIndex and length are null.
         */
        @JvmField
        val CHALLENGE = ChatMicroWinInfo(Type.Challenge, null, null)
    }
}
