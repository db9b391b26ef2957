package unnamed

/**
 * The wall clock the app reads, in milliseconds since the epoch.
 */
interface TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
