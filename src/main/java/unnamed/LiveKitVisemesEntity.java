package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * The visemes and captions replayed for one message of a lesson, each kept as a JSON string
 * (table `LiveKitVisemesEntity`).
 */
@Entity(primaryKeys = {"lessonUuid", "messageIndex"})
public final class LiveKitVisemesEntity {
    @NonNull
    public final String lessonUuid;

    public final int messageIndex;

    @NonNull
    @ColumnInfo(name = "visemes")
    public final String visemesJson;

    @NonNull
    @ColumnInfo(name = "captions", defaultValue = "[]")
    public final String captionsJson;

    public LiveKitVisemesEntity(@NonNull String lessonUuid, int messageIndex, @NonNull String visemesJson, @NonNull String captionsJson) {
        this.lessonUuid = lessonUuid;
        this.messageIndex = messageIndex;
        this.visemesJson = visemesJson;
        this.captionsJson = captionsJson;
    }
}
