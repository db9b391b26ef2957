/*
 * Room access to per-message replay rows keyed by lesson id and message index. It offers one read,
 * two inserts that differ on an existing key, and deletes of a lesson's rows either from an index
 * on or all at once.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** The database's `liveKitVisemesDao`: replay data of the lessons' messages. */
@Dao
public interface LessonStore {
    @Query("SELECT * FROM LiveKitVisemesEntity WHERE lessonUuid = :lessonUuid AND messageIndex = :messageIndex LIMIT 1")
    LiveKitVisemesEntity getReplayData(String lessonUuid, int messageIndex);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReplayData(LiveKitVisemesEntity entity);

    /** -1 when a row for the message was there already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertReplayDataIfAbsent(LiveKitVisemesEntity entity);

    /**
     * Removes the row at startId and every higher index of that lesson, keeping the earlier
     * messages.
     */
    @Query("DELETE FROM LiveKitVisemesEntity WHERE lessonUuid = :lessonUuid AND messageIndex >= :startId")
    void deleteMessages(String lessonUuid, int startId);

    @Query("DELETE FROM LiveKitVisemesEntity WHERE lessonUuid = :lessonUuid")
    void deleteChatRecords(String lessonUuid);
}
