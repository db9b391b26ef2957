package unnamed

/** Toast event: the lesson's completion progress could not be observed, with why. */
data class ChatCompletionFailure(override val cause: Throwable) : ChatLoadFailure
