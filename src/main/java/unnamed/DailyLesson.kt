/*
 * Holds one daily lesson card as the app uses it. Progress, text and the two completion flags are
 * always present, and every other field may be null.
 */
package unnamed

/**
 * The last three fields default to null, so callers building a lesson may leave them out.
 */
public data class DailyLesson(
    public val lessonUuid: String?,
    public val lessonType: String?,
    public val scenarioId: String?,
    public val gems: Int?,
    public val stars: Int?,
    public val score: Int?,
    public val progress: Int,
    public val articleId: String?,
    public val wordId: String?,
    public val shareGems: Int?,
    public val text: String,
    public val title: String?,
    public val wasCompleted: Boolean,
    public val wasShared: Boolean,
    public val lessonKeyTakeawayId: String? = null,
    public val lessonKeyTakeawayDisplayData: TakeawayDisplayData? = null,
    /** The lesson's number in the student's course; the home response carries none. */
    public val lessonNumber: Int? = null,
)
