/*
 * Reads and writes the ChatDBEntity rows of lessons, keyed by lessonUuid and message id, through
 * an interface whose implementation Room generates. Writes either replace on conflict or update
 * rows in place. The list reads return a snapshot, while observeMessages emits again on each table
 * change. Deletes go by lesson, by id range or by type. After chat rows are deleted,
 * deleteOrphanedMessages clears the LiveKitVisemesEntity rows left pointing at them.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The database's `chatDao`: a lesson's chat rows. Rows come in message order, with the rows of
 * negative id (not yet numbered by the server) last.
 */
@Dao
public interface RoomSuspendHelper {
    /**
     * REPLACE drops any stored row that clashes on a key and writes this one; the result is the
     * new SQLite rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChatDbo row);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ChatDbo> rows);

    @Update
    void update(ChatDbo row);

    @Update
    void updateChats(List<ChatDbo> rows);

    /**
     * The CASE sorts non-negative ids first, so ids 3, -1, 1, -2 come back as 1, 3, -2, -1.
     */
    @Query("SELECT * FROM ChatDBEntity WHERE lessonUuid = :lessonUuid ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC")
    List<ChatDbo> getMessages(String lessonUuid);

    /**
     * Room re-runs the query and emits a new list whenever ChatDBEntity changes.
     */
    @Query("SELECT * FROM ChatDBEntity WHERE lessonUuid = :lessonUuid ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC")
    Flow<List<ChatDbo>> observeMessages(String lessonUuid);

    /**
     * Null when the lesson has no row with that id.
     */
    @Query("SELECT * FROM ChatDBEntity WHERE lessonUuid = :lessonUuid AND id = :id LIMIT 1")
    ChatDbo executeQuery(int id, String lessonUuid);

    /**
     * With a startId of 0 or more, rows with negative ids fall outside the range;
     * deleteMessagesFrom removes this same range.
     */
    @Query("SELECT * FROM ChatDBEntity WHERE lessonUuid = :lessonUuid AND id >= :startId ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC")
    List<ChatDbo> getMessagesFrom(String lessonUuid, int startId);

    @Query("SELECT * FROM ChatDBEntity ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC")
    List<ChatDbo> getAllChats();

    @Query("DELETE FROM ChatDBEntity WHERE lessonUuid = :lessonUuid AND id >= :startId")
    void deleteMessagesFrom(String lessonUuid, int startId);

    @Query("DELETE FROM ChatDBEntity WHERE lessonUuid = :lessonUuid")
    void deleteByLesson(String lessonUuid);

    @Query("DELETE FROM ChatDBEntity")
    void deleteAll();

    @Query("DELETE FROM ChatDBEntity WHERE lessonUuid = :lessonUuid AND chatDBType = :type")
    void deleteProgressMessages(String lessonUuid, ChatTypeDbo type);

    /** The highest message number of the lesson; null when it has no rows. */
    @Query("SELECT MAX(id) FROM ChatDBEntity WHERE lessonUuid = :lessonUuid")
    Integer getMaxMessageId(String lessonUuid);

    /** Replay data whose message row is gone. */
    @Query("DELETE FROM LiveKitVisemesEntity WHERE NOT EXISTS (SELECT 1 FROM ChatDBEntity c WHERE c.lessonUuid = LiveKitVisemesEntity.lessonUuid AND c.id = LiveKitVisemesEntity.messageIndex)")
    void deleteOrphanedMessages();

    /** Ends the coachmark animation of a message, and its micro-win animation when resetMicroWins. */
    @Query("UPDATE ChatDBEntity SET showCoachmarkAnimation = 0, showMicroWinAnimation = CASE WHEN :resetMicroWins THEN 0 ELSE showMicroWinAnimation END WHERE lessonUuid = :lessonUuid AND id = :id")
    void resetCoachmarkAndAnimation(int id, String lessonUuid, boolean resetMicroWins);

    @Query("UPDATE ChatDBEntity SET audio_path = :path, isAudio = 1 WHERE lessonUuid = :lessonUuid AND id = :id")
    void updateMessageAudioPath(String lessonUuid, int id, String path);

    @Query("UPDATE ChatDBEntity SET isAudio = 1 WHERE lessonUuid = :lessonUuid AND id = :id")
    void markAudioCapable(String lessonUuid, int id);

    @Query("UPDATE ChatDBEntity SET editModeButtonVisible = 0 WHERE lessonUuid = :lessonUuid AND editModeButtonVisible = 1")
    void removeEditButton(String lessonUuid);

    /**
     * Unlike removeEditButton, there is no lesson filter: the row with this id is set in every
     * lesson.
     */
    @Query("UPDATE ChatDBEntity SET editModeButtonVisible = 1 WHERE id = :id")
    void updateEditButtonVisible(int id);
}
