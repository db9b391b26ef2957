/*
 * UI state for a user profile, holding counts, lists of words and achievements, and a
 * triangleFraction property container. Equality and hashing cover all sixteen fields, so a change
 * in any field, list contents included, makes two states compare unequal.
 */
package unnamed

public class UserProfileUiState(public val name: String, public val numOfLessons: Int, public val league: String, public val streak: Int, public val gems: Int, public val stars: Int, public val url: String, public val totalWordsUsed: Int, public val weeks: List<String>, public val estimatedWords: Int, public val numOfDailyWords: Int, public val dailyWords: List<String>, public val triangleFraction: PropertyContainer<Float, Unit>, public val savedWords: List<String>, public val achievements: List<String>, public val unlockedAchievementsNumber: Int) {
    /**
     * Fields are folded left to right as result * 31 + field. An Int field adds its own value, and
     * unlockedAchievementsNumber.hashCode() gives that same value. Overflow wraps around.
     */
    override fun hashCode(): Int = ((((((((((((((name.hashCode() * 31 + numOfLessons) * 31 + league.hashCode()) * 31 + streak) * 31 + gems) * 31 + stars) * 31 + url.hashCode()) * 31 + totalWordsUsed) * 31 + weeks.hashCode()) * 31 + estimatedWords) * 31 + numOfDailyWords) * 31 + dailyWords.hashCode()) * 31 + triangleFraction.hashCode()) * 31 + savedWords.hashCode()) * 31 + achievements.hashCode()) * 31 + unlockedAchievementsNumber.hashCode()
    override fun equals(other: Any?): Boolean {
        val that = other as? UserProfileUiState ?: return false
        // triangleFraction is compared with its own equals, so whether two states match on it
        // depends on how PropertyContainer defines equality.
        return name == that.name && numOfLessons == that.numOfLessons && league == that.league && streak == that.streak && gems == that.gems && stars == that.stars && url == that.url && totalWordsUsed == that.totalWordsUsed && weeks == that.weeks && estimatedWords == that.estimatedWords && numOfDailyWords == that.numOfDailyWords && dailyWords == that.dailyWords && triangleFraction == that.triangleFraction && savedWords == that.savedWords && achievements == that.achievements && unlockedAchievementsNumber == that.unlockedAchievementsNumber
    }

    /**
     * Each list prints through its own toString, so long word or achievement lists make this
     * string long.
     */
    override fun toString(): String = "UserProfileUiState(name=$name, numOfLessons=$numOfLessons, league=${league}, streak=$streak, gems=$gems, stars=$stars, url=$url, totalWordsUsed=$totalWordsUsed, weeks=$weeks, estimatedWords=$estimatedWords, numOfDailyWords=$numOfDailyWords, dailyWords=${dailyWords}, triangleFraction=$triangleFraction, savedWords=$savedWords, achievements=$achievements, unlockedAchievementsNumber=$unlockedAchievementsNumber)"
}
