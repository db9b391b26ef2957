/*
 * Carries a score, motivation text, reward counts, a nullable flag and two untyped lists.
 */
package unnamed

data class LessonCompletedValue(
    val score: Int,
    val motivationText: String,
    val gems: Int,
    val stars: Int,
    val greatResponsesAmount: Int,
    val dailyWordOwned: Boolean?,
    val microWinsAchieved: List<*>,
    val challengesOwned: List<*>
) {
}
