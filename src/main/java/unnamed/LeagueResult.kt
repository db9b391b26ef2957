package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a past league ended for the student. */
@Serializable
enum class LeagueResult {
    @SerialName("promoted") PROMOTED,
    @SerialName("demoted") DEMOTED,
    @SerialName("remained") REMAINED,
    @SerialName("won") WON,
}
