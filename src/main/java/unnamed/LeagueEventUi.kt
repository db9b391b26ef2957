/*
 * Holds the display values of one league result event; equals comes from the data class over all
 * twelve fields, while hashCode and toString are written by hand.
 */
package unnamed

data class LeagueEventUi(
    val ranking: Int,
    val totalStars: Int,
    val stars: Int,
    val gems: Int?,
    val leagueId: String,
    val leagueName: String,
    val outcome: String,
    val title: String,
    val message: String,
    val messageKey: String,
    val seen: Boolean,
    val wasShared: Boolean
) {
    // Hashed and printed in the order leagueId … wasShared, not in constructor order.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, letting Int
        // overflow wrap silently.
        var result = leagueId.hashCode()
        result = result * 31 + leagueName.hashCode()
        result = result * 31 + ranking
        result = result * 31 + outcome.hashCode()
        result = result * 31 + totalStars
        result = result * 31 + title.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + messageKey.hashCode()
        result = result * 31 + stars
        // A null gems adds 0 and so hashes like a gems of 0, though equals still tells the two
        // apart.
        result = result * 31 + (gems?.hashCode() ?: 0)
        result = result * 31 + seen.hashCode()
        result = result * 31 + wasShared.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeagueEventUi(leagueId=$leagueId, leagueName=$leagueName, ranking=$ranking, outcome=$outcome" +
            ", totalStars=$totalStars, title=$title, message=$message, messageKey=$messageKey, stars=$stars" +
            ", gems=$gems, seen=$seen, wasShared=$wasShared)"
    }
}
