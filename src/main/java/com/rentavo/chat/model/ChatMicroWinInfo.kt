package com.rentavo.chat.model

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

    /**
     * Kinds of micro-win, with the name the server sends for each.
     */
    enum class Type(val value: String) {
        Word("word"),
        Phrase("phrase"),
        DailyWord("daily_word"),
        Challenge("challenge"),
        ;

        companion object {
            /** Matches the server's name ignoring case; an unknown name gives null. */
            @JvmStatic
            fun findMicroWinType(name: String): Type? =
                entries.firstOrNull { name.lowercase() == it.value.lowercase() }
        }
    }
}
