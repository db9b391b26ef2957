package unnamed

/**
 * Whether a cached value may be used: not when a refresh is forced.
 */
class CachePolicy(private val forceRefresh: Boolean) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = !forceRefresh

    companion object {
        /** Accepts every value. */
        @JvmField
        val DEFAULT = CachePolicy(false)
    }
}
