package unnamed

/** Represents a participant's entry in the league */
data class LeagueParticipant(
  val id: String,
  val name: String,
  val stars: Int,
  val imageUrl: String,
  val isUser: Boolean,
  val isGhost: Boolean,
  val isActive: Boolean
)
