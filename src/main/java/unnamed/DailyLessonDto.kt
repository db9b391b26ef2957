package unnamed

import kotlinx.serialization.Serializable

/**
 * text, wasCompleted, progress and wasShared have no default, so decoding fails when any of them
 * is absent. Every other field falls back to null.
 */
@Serializable
public data class DailyLessonDto(
    public val lessonUuid: String? = null,
    public val lessonType: String? = null,
    public val scenarioId: String? = null,
    public val text: String,
    public val dailyCardTextKey: String? = null,
    public val wasCompleted: Boolean,
    public val shareGems: Int? = null,
    public val progress: Int,
    public val gems: Int? = null,
    public val stars: Int? = null,
    public val score: Int? = null,
    public val title: String? = null,
    public val articleId: String? = null,
    public val wordId: String? = null,
    public val wasShared: Boolean,
    public val lessonKeyTakeawayId: String? = null,
    public val lessonKeyTakeawayDisplayData: LessonKeyTakeawayDisplayDataDto? = null,
)
