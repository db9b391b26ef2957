/*
 * Serializable lesson result: score, motivationText and microWinsAchieved have no defaults and
 * must be supplied. challengesOwned defaults to empty, and the remaining counts and flags default
 * to null.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class LessonCompletedValue2(
    val score: Int,
    val motivationText: String,
    val gems: Int? = null,
    val stars: Int? = null,
    val greatResponsesAmount: Int? = null,
    val dailyWordOwned: Boolean? = null,
    val microWinsAchieved: List<Any?>,
    val challengesOwned: List<Any?> = emptyList()
) {
    /**
     * The printed class name omits the 2 suffix, but the field order matches the constructor.
     */
    override fun toString(): String =
        "LessonCompletedValue(score=$score, motivationText=$motivationText, gems=$gems, stars=$stars, " +
            "greatResponsesAmount=$greatResponsesAmount, dailyWordOwned=$dailyWordOwned, " +
            "microWinsAchieved=$microWinsAchieved, challengesOwned=$challengesOwned)"
}
