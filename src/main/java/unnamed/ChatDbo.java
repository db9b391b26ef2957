/*
 * Defines the Room row for one chat entry. Each column is a final public field set once by the
 * single constructor, so a changed row is built anew (the mappers' copy does this) and written
 * back. The unique index on lessonUuid and id allows only one row per message index per lesson.
 * That pair is also the parent key that ChatSuggestionDbEntity's foreign key refers to. The
 * embedded topic and lesson feedback spread their fields into columns prefixed topic_ and
 * lessonFeedback_.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo;
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo;
import java.util.List;

/**
 * One stored row of a lesson's chat (table `ChatDBEntity`): a message or a progress mark, with its
 * audio, coachmark, feedback and micro wins. `id` is the message's number in the lesson.
 */
@Entity(tableName = "ChatDBEntity", indices = {@Index(value = {"lessonUuid", "id"}, unique = true)})
public final class ChatDbo {
    // Room assigns this key on insert when 0 is passed, as each row builder in the mappers does;
    // copy keeps the old value, so writing a copy replaces the same row.
    @PrimaryKey(autoGenerate = true)
    public final long idLocal;

    // Decides which message type toChatMessage rebuilds from the row.
    @NonNull
    @ColumnInfo(name = "chatDBType")
    public final ChatTypeDbo chatType;

    @NonNull
    public final String lessonUuid;

    public final int id;

    @ColumnInfo(name = "transactionUniqueId")
    public final String transactionId;

    public final long createdAt;

    public final long lastActivity;

    // Filled only for student rows; the mappers leave it null for tutor, topic and progress rows,
    // as they do stars.
    public final Integer progress;

    public final Integer stars;

    @NonNull
    public final String text;

    // Student rows keep the local recording's path here and tutor rows the audio's URL. On read a
    // tutor row gets its URL back only when the text starts with "http".
    @ColumnInfo(name = "audio_path")
    public final String audioPath;

    public final boolean isAudio;

    @ColumnInfo(name = "chatDBCoachmarkType")
    public final ChatCoachmarkDbo coachmarkType;

    public final boolean showCoachmarkAnimation;

    // The tutor message's last-message flag, returned as RentavoResponse's closing flag; every
    // other row stores false.
    public final boolean rentavoCloser;

    /**
     * The ChatRealTimeFeedbackDbo as its JSON text: Room's compiler (2.6.1) can't read classes of
     * Kotlin 2.2, so the row keeps the text and its readers decode it.
     */
    @ColumnInfo(name = "chatDBRealTimeFeedback")
    public final String realTimeFeedback;

    // Each entry is one micro win as a JSON object made by toMicroWin. A student row with no micro
    // wins stores null, not an empty list.
    @ColumnInfo(name = "chatDBMicroWinInfo")
    public final List<String> microWins;

    public final boolean showMicroWinAnimation;

    public final boolean editModeButtonVisible;

    public final Integer wordsCount;

    // Taken from the tutor response's duration; null for every other kind of row.
    public final Float ttsDurationSec;

    @ColumnInfo(name = "voiceError")
    public final Boolean isVoiceError;

    // Set only on topic-switch rows, from the topic's id and display value.
    @Embedded(prefix = "topic_")
    public final TopicDbo topic;

    @Embedded(prefix = "lessonFeedback_")
    public final FeedbackInfo lessonFeedback;

    public ChatDbo(long idLocal, @NonNull ChatTypeDbo chatType, @NonNull String lessonUuid, int id, String transactionId,
                   long createdAt, long lastActivity, Integer progress, Integer stars, @NonNull String text, String audioPath,
                   boolean isAudio, ChatCoachmarkDbo coachmarkType, boolean showCoachmarkAnimation, boolean rentavoCloser,
                   String realTimeFeedback, List<String> microWins, boolean showMicroWinAnimation,
                   boolean editModeButtonVisible, Integer wordsCount, Float ttsDurationSec, Boolean isVoiceError,
                   TopicDbo topic, FeedbackInfo lessonFeedback) {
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
        this.topic = topic;
        this.lessonFeedback = lessonFeedback;
    }
}
