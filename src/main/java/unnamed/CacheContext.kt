/*
 * Groups an optional graph cache location, profile directory and CPU thread count.
 */
package unnamed

data class CacheContext(
    val graphCache: GraphCacheLocation?,
    val profileDir: String?,
    val cpuThreads: Int?,
)
