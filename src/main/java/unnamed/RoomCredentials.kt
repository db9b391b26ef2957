package unnamed

/** Where and with what token a LiveKit room session connects. */
data class RoomCredentials(
    val url: String,
    val token: String,
)
