package unnamed

/**
 * Runs a suspending [block][run] and is released through [close].
 */
interface PlaybackEngine : AutoCloseable {
    suspend fun run(
        flag: Boolean,
        block: suspend (Any?) -> Any?
    ): Any?
}
