/*
 * Pairs a numeric value with an optional memory-cache key string.
 */
package unnamed

data class Entry(
    val value: Number,
    val memoryCacheKey: String?,
)
