/*
 * Holds one daily lesson's display and progress data, with most fields nullable and only
 * wasCompleted, progress and wasShared required. The custom toString replaces the generated one,
 * so the printed name is DailyLesson even though the class is DailyLesson2.
 */
package unnamed

data class DailyLesson2
    (
    val lessonUuid: String?,
    val lessonType: String?,
    val scenarioId: String?,
    val text: String?,
    val dailyCardTextKey: String?,
    val wasCompleted: Boolean,
    val shareGems: Int?,
    val progress: Int,
    val gems: Int?,
    val stars: Int?,
    val score: Int?,
    val title: String?,
    val articleId: String?,
    val wordId: String?,
    val wasShared: Boolean,
    val lessonKeyTakeawayId: String?,
    val lessonKeyTakeawayDisplayData: LessonTakeawayDisplayData?,
)
{
    // Lists every constructor property in declaration order. Nullable values print as the text
    // null.
    override fun toString(): String {
        return "DailyLesson(lessonUuid=$lessonUuid, lessonType=$lessonType, scenarioId=$scenarioId, text=$text, dailyCardTextKey=$dailyCardTextKey, wasCompleted=$wasCompleted, shareGems=$shareGems, progress=$progress, gems=$gems, stars=$stars, score=$score, title=$title, articleId=$articleId, wordId=$wordId, wasShared=$wasShared, lessonKeyTakeawayId=$lessonKeyTakeawayId, lessonKeyTakeawayDisplayData=$lessonKeyTakeawayDisplayData)"
    }
}
