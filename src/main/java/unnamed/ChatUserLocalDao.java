package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** The database's `chatUserLocalDao`: the learner's messages kept on the device. */
@Dao
public interface ChatUserLocalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatUserLocalEntity entity);

    @Query("SELECT * FROM ChatUserLocalDBEntity WHERE lessonUuid = :lessonUuid AND id = :id LIMIT 1")
    ChatUserLocalEntity getSpellingFor(int id, String lessonUuid);

    @Query("DELETE FROM ChatUserLocalDBEntity WHERE lessonUuid = :lessonUuid AND id >= :startId")
    void deleteFrom(String lessonUuid, int startId);

    @Query("DELETE FROM ChatUserLocalDBEntity")
    void deleteAll();

    /** Kept messages of lessons that have no chat rows any more. */
    @Query("DELETE FROM ChatUserLocalDBEntity WHERE lessonUuid NOT IN (SELECT DISTINCT lessonUuid FROM ChatDBEntity)")
    void deleteOrphanedEntries();
}
