package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A learner's message as the device keeps it until the server's copy arrives: its text or the
 * path of its recording (table `ChatUserLocalDBEntity`).
 */
@Entity(tableName = "ChatUserLocalDBEntity")
public final class ChatUserLocalEntity {
    @PrimaryKey(autoGenerate = true)
    public final long idLocal;

    @NonNull
    public final String lessonUuid;

    public final int id;

    /** The ChatUserLocalTypeDbo's name (Room's compiler 2.6.1 can't read Kotlin 2.2 classes). */
    @NonNull
    @ColumnInfo(name = "chatUserLocalDBType")
    public final String chatUserLocalType;

    public final String message;

    @ColumnInfo(name = "audio_path")
    public final String audioPath;

    public ChatUserLocalEntity(long idLocal, @NonNull String lessonUuid, int id, @NonNull String chatUserLocalType, String message, String audioPath) {
        this.idLocal = idLocal;
        this.lessonUuid = lessonUuid;
        this.id = id;
        this.chatUserLocalType = chatUserLocalType;
        this.message = message;
        this.audioPath = audioPath;
    }
}
