package unnamed

/**
 * Key of a ConcurrentCacheImpl entry: callers key entries by a type name or another string.
 */
typealias CacheKey = String
