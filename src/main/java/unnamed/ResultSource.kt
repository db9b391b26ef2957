package unnamed

/**
 * A decode job its worker polls: [isReady] once everything is decoded, [hasError] runs one step
 * (true when it decoded something, false when there was nothing to do), and [fetch] waits until a
 * step may have work.
 */
interface ResultSource {
    fun isReady(): Boolean

    fun hasError(): Boolean

    suspend fun fetch()
}
