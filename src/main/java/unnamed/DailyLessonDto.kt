/*
 * Describes the JSON form of a daily lesson card for kotlinx.serialization, mapping its snake_case
 * keys onto Kotlin properties.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if text, progress, was_completed or was_shared is missing, because none of them
 * has a default. Every other key may be absent and then becomes null. The daily_card_text_key
 * field has no counterpart in DailyLesson.
 */
@Serializable
public data class DailyLessonDto(
    @SerialName("lesson_uuid") public val lessonUuid: String? = null,
    @SerialName("lesson_type") public val lessonType: String? = null,
    @SerialName("scenario_id") public val scenarioId: String? = null,
    public val text: String,
    @SerialName("daily_card_text_key") public val dailyCardTextKey: String? = null,
    @SerialName("was_completed") public val wasCompleted: Boolean,
    @SerialName("share_gems") public val shareGems: Int? = null,
    public val progress: Int,
    public val gems: Int? = null,
    public val stars: Int? = null,
    public val score: Int? = null,
    public val title: String? = null,
    @SerialName("article_id") public val articleId: String? = null,
    @SerialName("word_id") public val wordId: String? = null,
    @SerialName("was_shared") public val wasShared: Boolean,
    @SerialName("lesson_key_takeaway_id") public val lessonKeyTakeawayId: String? = null,
    @SerialName("lesson_key_takeaway_display_data") public val lessonKeyTakeawayDisplayData: LessonKeyTakeawayDisplayDataDto? = null,
)
