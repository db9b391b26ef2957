package com.rentavo.chat.core.data.database.dbos;

/** The coachmark a stored message shows, under the name the server uses for it. */
public enum ChatCoachmarkDbo {
    Feedback("feedback"),
    EditMessage("edit_message"),
    WordLookUp("word_look_up");

    public final String key;

    ChatCoachmarkDbo(String key) {
        this.key = key;
    }

    /** The coachmark of a server name; null for a name it doesn't know. */
    public static ChatCoachmarkDbo fromType(String key) {
        for (ChatCoachmarkDbo value : values()) {
            if (value.key.equals(key)) return value;
        }
        return null;
    }
}
