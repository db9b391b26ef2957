package unnamed

/** How starting a chat's stream ended when it did not start, with why. */
interface StartResult {
    val cause: Throwable
}
