package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import java.util.List;

/**
 * One stored row of a lesson's chat: a message or a progress mark, with its audio, coachmark,
 * feedback and micro wins. `id` is the message's number in the lesson. The Room entity of the rows
 * that ChatDbo describes: Room's compiler (2.6.1) can't read classes of Kotlin 2.2, so the table's
 * entity is this Java class, with the topic and lesson feedback in their own columns and the
 * Kotlin enums by their names.
 */
@Entity(indices = {@Index(value = {"lessonUuid", "id"}, unique = true)})
public final class ChatDBEntity {
    @PrimaryKey(autoGenerate = true)
    public final long idLocal;

    /** The ChatTypeDbo's name. */
    @NonNull
    @ColumnInfo(name = "chatDBType")
    public final String chatType;

    @NonNull
    public final String lessonUuid;

    public final int id;

    @ColumnInfo(name = "transactionUniqueId")
    public final String transactionId;

    public final long createdAt;

    public final long lastActivity;

    public final Integer progress;

    public final Integer stars;

    @NonNull
    public final String text;

    @ColumnInfo(name = "audio_path")
    public final String audioPath;

    public final boolean isAudio;

    /** The ChatCoachmarkDbo's server name. */
    @ColumnInfo(name = "chatDBCoachmarkType")
    public final String coachmarkType;

    public final boolean showCoachmarkAnimation;

    public final boolean rentavoCloser;

    /** The ChatRealTimeFeedbackDbo as its JSON text. */
    @ColumnInfo(name = "chatDBRealTimeFeedback")
    public final String realTimeFeedback;

    @ColumnInfo(name = "chatDBMicroWinInfo")
    public final List<String> microWins;

    public final boolean showMicroWinAnimation;

    public final boolean editModeButtonVisible;

    public final Integer wordsCount;

    public final Float ttsDurationSec;

    @ColumnInfo(name = "voiceError")
    public final Boolean isVoiceError;

    @ColumnInfo(name = "topic_id")
    public final String topicId;

    @ColumnInfo(name = "topic_name")
    public final String topicName;

    @ColumnInfo(name = "lessonFeedback_scoreTitle")
    public final String lessonFeedbackScoreTitle;

    public ChatDBEntity(long idLocal, @NonNull String chatType, @NonNull String lessonUuid, int id, String transactionId,
                   long createdAt, long lastActivity, Integer progress, Integer stars, @NonNull String text, String audioPath,
                   boolean isAudio, String coachmarkType, boolean showCoachmarkAnimation, boolean rentavoCloser,
                   String realTimeFeedback, List<String> microWins, boolean showMicroWinAnimation,
                   boolean editModeButtonVisible, Integer wordsCount, Float ttsDurationSec, Boolean isVoiceError,
                   String topicId, String topicName, String lessonFeedbackScoreTitle) {
        this.idLocal = idLocal;
        this.chatType = chatType;
        this.lessonUuid = lessonUuid;
        this.id = id;
        this.transactionId = transactionId;
        this.createdAt = createdAt;
        this.lastActivity = lastActivity;
        this.progress = progress;
        this.stars = stars;
        this.text = text;
        this.audioPath = audioPath;
        this.isAudio = isAudio;
        this.coachmarkType = coachmarkType;
        this.showCoachmarkAnimation = showCoachmarkAnimation;
        this.rentavoCloser = rentavoCloser;
        this.realTimeFeedback = realTimeFeedback;
        this.microWins = microWins;
        this.showMicroWinAnimation = showMicroWinAnimation;
        this.editModeButtonVisible = editModeButtonVisible;
        this.wordsCount = wordsCount;
        this.ttsDurationSec = ttsDurationSec;
        this.isVoiceError = isVoiceError;
        this.topicId = topicId;
        this.topicName = topicName;
        this.lessonFeedbackScoreTitle = lessonFeedbackScoreTitle;
    }
}
