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
)
