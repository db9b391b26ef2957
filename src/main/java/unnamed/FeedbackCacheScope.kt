package unnamed

import com.rentavo.domain.ConcurrentCacheImpl

/**
 * What ConcurrentCacheImpl.withCacheAccessor hands its accessor: the cache, the key that is
 * locked, and the invalidation token taken before the lock.
 */
class FeedbackCacheScope(
    val cache: ConcurrentCacheImpl,
    val key: CacheKey,
    val invalidationToken: InvalidationToken
) {
    /** Stores [value] under the locked key, unless the key was invalidated since the token was taken. */
    suspend fun <T> store(value: T) = cache.saveIfCurrent(key, value, null, invalidationToken)
}
