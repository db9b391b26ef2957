/*
 * Describes a league: image, id, name, promotion and demotion counts, optional participants.
 */
package unnamed

data class LeagueInfo(
    val imageUrl: String,
    val leagueId: String,
    val name: String,
    val numOfDemoted: Int,
    val numOfParticipants: Int,
    val numOfPromoted: Int,
    val participants: List<UserBase>?
)
