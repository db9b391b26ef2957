/*
 * A league history row whose id, ranking, result and gem count may be null.
 */
package unnamed

data class LeagueHistory(
    val imageUrl: String,
    val leagueName: String,
    val leagueId: String?,
    val ranking: Int?,
    val result: LeagueResult?,
    val shareGems: Int?
)
