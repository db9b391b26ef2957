package unnamed

/** The chat connection's state as the screen shows it; a failed connection carries its cause. */
interface ConnectionState {
    val cause: Throwable? get() = null
}
