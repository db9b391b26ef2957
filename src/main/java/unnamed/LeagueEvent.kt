/*
 * Holds one league result for display: ranking, outcome, star and gem counts, message text, and
 * seen and shared flags.
 */
package unnamed

data class LeagueEvent(
    val leagueId: String,
    val leagueName: String,
    val ranking: Int,
    val outcome: String,
    val totalStars: Int,
    val title: String,
    val message: String,
    val messageKey: String?,
    val stars: Int,
    val gems: Int?,
    val seen: Boolean,
    val wasShared: Boolean,
)
