package unnamed

/** Toast event: the lesson's stored messages could not be observed, with why. */
data class ChatMessagesFailure(override val cause: Throwable) : ChatLoadFailure
