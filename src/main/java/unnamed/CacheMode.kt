package unnamed

/**
 * Whether a fetched value is stored in the cache.
 */
enum class CacheMode : (Any?) -> Boolean {
    /** Every fetched value is stored. */
    DEFAULT;

    override fun invoke(value: Any?): Boolean = true
}
