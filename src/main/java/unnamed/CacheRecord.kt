/*
 * Pairs any value with a millisecond time and an optional Duration.
 */
package unnamed

import kotlin.time.Duration

data class CacheRecord(
    val value: Any?,
    val timeMillis: Long,
    val ttl: Duration?
)
