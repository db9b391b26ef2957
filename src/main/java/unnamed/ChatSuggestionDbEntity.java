/*
 * Stores one row per lesson and message index, the composite primary key, so a new row for the
 * same message must replace the old one. The foreign key ties that pair to ChatDbo's lessonUuid
 * and id, the columns its unique index covers.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import java.util.List;

/**
 * The reply suggestions offered for one message of a lesson (table `ChatSuggestionDBEntity`); the
 * rows go when their message's row goes.
 */
@Entity(
        tableName = "ChatSuggestionDBEntity",
        primaryKeys = {"lessonUuid", "messageIndex"},
        foreignKeys = {@ForeignKey(entity = ChatDbo.class, parentColumns = {"lessonUuid", "id"},
                childColumns = {"lessonUuid", "messageIndex"}, onDelete = ForeignKey.CASCADE)})
public final class ChatSuggestionDbEntity {
    @NonNull
    public final String lessonUuid;

    // Matches ChatDbo.id, the message's index in the lesson, not the row's idLocal key.
    public final int messageIndex;

    @NonNull
    public final String transactionUniqueId;

    @NonNull
    public final List<String> suggestions;

    public final boolean force;

    public ChatSuggestionDbEntity(@NonNull String lessonUuid, int messageIndex, @NonNull String transactionUniqueId,
                                  @NonNull List<String> suggestions, boolean force) {
        this.lessonUuid = lessonUuid;
        this.messageIndex = messageIndex;
        this.transactionUniqueId = transactionUniqueId;
        this.suggestions = suggestions;
        this.force = force;
    }
}
