package unnamed

/**
 * The chat connection was lost for good and will not be retried: the screen shows the banner
 * that ends the chat, with the [cause].
 */
data class JoinedRentavoBanner(override val cause: Throwable) : ChatLoadFailure
