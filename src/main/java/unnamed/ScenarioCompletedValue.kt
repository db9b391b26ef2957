/*
 * Holds the results of a finished scenario (gems, stars, title and micro wins) as a value compared
 * by content.
 */
package unnamed

class ScenarioCompletedValue(
    val gems: Int,
    val stars: Int,
    val scenarioTitle: String,
    val microWinsAchieved: List<*>
) {
    /**
     * Equal only when the other object is a ScenarioCompletedValue with the same title, gems and
     * stars, and an equal micro-win list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScenarioCompletedValue) return false
        if (scenarioTitle != other.scenarioTitle) return false
        if (gems != other.gems) return false
        if (stars != other.stars) return false
        if (microWinsAchieved != other.microWinsAchieved) return false
        return true
    }

    /**
     * Hashes the same four fields that equals checks, so equal values always hash alike.
     */
    override fun hashCode(): Int {
        var result = scenarioTitle.hashCode()
        result = 31 * result + gems.hashCode()
        result = 31 * result + stars.hashCode()
        result = 31 * result + microWinsAchieved.hashCode()
        return result
    }

    override fun toString(): String =
        "ScenarioCompletedValue(scenarioTitle=$scenarioTitle, gems=$gems, stars=$stars, microWinsAchieved=$microWinsAchieved)"
}
