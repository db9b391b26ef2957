/*
 * Reads and stores the reply-suggestion row of one message, found by lesson and message index;
 * Room generates the implementation.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** The database's `chatSuggestionDao`: reply suggestions per message. */
@Dao
public interface RoomTransactionRunner {
    @Query("SELECT * FROM ChatSuggestionDBEntity WHERE lessonUuid = :lessonUuid AND messageIndex = :messageIndex LIMIT 1")
    ChatSuggestionDbEntity getSuggestionRow(int messageIndex, String lessonUuid);

    /**
     * REPLACE overwrites a row that clashes on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatSuggestionDbEntity suggestions);
}
