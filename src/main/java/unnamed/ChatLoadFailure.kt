package unnamed

/** A chat that could not be loaded, with why. */
interface ChatLoadFailure {
    val cause: Throwable
}
