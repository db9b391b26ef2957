package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.rentavo.chat.core.data.database.dbos.ChatUserLocalTypeDbo;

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

    @NonNull
    @ColumnInfo(name = "chatUserLocalDBType")
    public final ChatUserLocalTypeDbo chatUserLocalType;

    public final String message;

    @ColumnInfo(name = "audio_path")
    public final String audioPath;

    public ChatUserLocalEntity(long idLocal, @NonNull String lessonUuid, int id, @NonNull ChatUserLocalTypeDbo chatUserLocalType, String message, String audioPath) {
        this.idLocal = idLocal;
        this.lessonUuid = lessonUuid;
        this.id = id;
        this.chatUserLocalType = chatUserLocalType;
        this.message = message;
        this.audioPath = audioPath;
    }
}
