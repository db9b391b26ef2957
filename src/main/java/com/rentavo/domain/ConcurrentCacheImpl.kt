/*
 * Keeps a keyed in-memory cache of values with optional time-to-live, where each key gets its own
 * reference-counted lock so that fetches and writes for one key are serialized. A single global
 * mutex guards the lock table, the per-key invalidation counts and a generation counter. Writers
 * capture an invalidation token (generation plus the key's count) before taking the key lock, and
 * saveIfCurrent stores only if that token is still current. Every clear raises a count or the
 * generation, so a fetch that overlaps an invalidation never writes stale data. A background loop
 * started at construction drops expired entries.
 */
package com.rentavo.domain

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.LoggerImpl
import unnamed.CacheKey
import unnamed.CacheMode
import unnamed.CachePolicy
import unnamed.CacheRecord
import unnamed.FeedbackCacheScope
import unnamed.InvalidationToken
import unnamed.MutexState
import unnamed.TimeProvider

class ConcurrentCacheImpl(
    private val timeProvider: TimeProvider,
    scope: CoroutineScope,
    appUtil: LoggerImpl
) {

    /**
     * Read and written both under the global mutex and without it (getCachedValue), so it must be
     * a concurrent map.
     */
    private val cache = ConcurrentHashMap<CacheKey, CacheRecord>()
    /**
     * Plain map, touched only while the global mutex is held; a record's count is the number of
     * callers currently between acquire and release for that key.
     */
    private val mutexRecords = mutableMapOf<CacheKey, MutexState>()
    private val mutex = Mutex()
    /**
     * Together with generation this forms the InvalidationToken; a missing key counts as 0.
     */
    private val invalidationCounts = mutableMapOf<CacheKey, Long>()
    private var generation = 0L

    init {
        startRecurringCacheCleanup(scope)
    }

    private fun startRecurringCacheCleanup(
        scope: CoroutineScope
    ) {
        // Runs until the scope is cancelled, clearing expired entries every CLEANUP_INTERVAL.
        scope.launch {
            while (true) {
                delay(CLEANUP_INTERVAL)
                clearAllExpired()
            }
        }
    }

    /**
     * Raising count under the global mutex keeps removeIfUnused and evictUnused from dropping this
     * record while a caller waits on it; every acquire is paired with releaseMutexRecord in a
     * finally block.
     */
    private suspend fun acquireMutexRecord(
        key: CacheKey
    ): MutexState = mutex.withLock {
        val record = mutexRecords.getOrPut(key) {
            MutexState()
        }
        record.count++
        record
    }

    private fun incrementInvalidation(key: CacheKey) {
        invalidationCounts[key] = (invalidationCounts[key] ?: 0L) + 1L
    }

    private suspend fun captureInvalidationToken(
        key: CacheKey
    ): InvalidationToken =
        mutex.withLock {
            InvalidationToken(
                generation,
                invalidationCounts[key] ?: 0L
            )
        }

    suspend fun clearAll(
        keys: Set<CacheKey>
    ) {
        mutex.withLock {
            // Raising the generation invalidates every token captured earlier, including those for
            // keys kept below.
            generation++
            // An empty set clears everything; otherwise only the given keys are kept
            if (keys.isEmpty()) {
                invalidationCounts.clear()
                cache.clear()
                evictUnused()
            } else {
                // With cached keys {a, b, c} and keys = {a}, b and c are removed.
                val toRemove = cache.keys.filter { it !in keys }
                toRemove.forEach {
                    cache.remove(it)
                    removeIfUnused(it)
                }
            }
        }
    }

    suspend fun clearAllByPrefix(
        prefix: String
    ) {
        mutex.withLock {
            val matching = cache.keys.filter { it.startsWith(prefix) }
            matching.forEach {
                incrementInvalidation(it)
                cache.remove(it)
                removeIfUnused(it)
            }
        }
    }

    private suspend fun clearAllExpired() {
        mutex.withLock {
            val expired =
                cache.entries
                    .filter { (_, record) -> record.isExpired() }
                    .map { it.key }

            expired.forEach {
                incrementInvalidation(it)
                cache.remove(it)
                removeIfUnused(it)
            }
        }
    }

    suspend fun clearByKey(
        key: CacheKey
    ) {
        // The key lock is taken before the global mutex, the same order saveIfCurrent uses under a
        // key lock, so the two paths cannot deadlock each other.
        val record = acquireMutexRecord(key)
        try {
            record.mutex.withLock {
                mutex.withLock {
                    incrementInvalidation(key)
                    cache.remove(key)
                    removeIfUnused(key)
                }
            }
        } finally {
            releaseMutexRecord(key, record)
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T> getCachedValue(
        key: CacheKey
    ): T? {

        // Reads without the global mutex; an expired record is removed on the spot rather than
        // waiting for the cleanup loop.
        val record = cache[key] ?: return null

        if (record.isExpired()) {
            cache.remove(key)
            mutex.withLock {
                removeIfUnused(key)
            }
            return null
        }

        // A stored null value and a missing entry both come back as null.
        return record.value as T?
    }

    suspend fun hasCache(
        key: CacheKey
    ): Boolean {

        val record = acquireMutexRecord(key)

        try {
            return record.mutex.withLock {

                // Returns false without running the expiry check when the key is absent.
                if (!cache.containsKey(key)) return@withLock false

                return getCachedValue<Any>(key) != null
            }
        } finally {
            releaseMutexRecord(key, record)
        }

    }

    suspend fun <T> getOrFetch(
        key: CacheKey,
        isCachedValid: (T) -> Boolean,
        isFetchedValid: (T) -> Boolean,
        ttl: Duration?,
        fetch: suspend (T?) -> Result<T>
    ): Result<T> {
        // The token is captured before waiting for the key lock, so an invalidation that happens
        // while waiting or fetching causes the save to be skipped.
        val invalidationToken = captureInvalidationToken(
            key = key
        )
        val record = acquireMutexRecord(key)
        try {
            return record.mutex.withLock {

                val cached = getCachedValue<T>(
                    key = key
                )

                // A cached value is returned only if it is non-null and passes isCachedValid;
                // otherwise fetch receives it, or null, as a hint.
                if (cached != null && isCachedValid(cached)) return@withLock Result.success(cached)

                val result = fetch(cached)

                // A failed fetch is returned unchanged and nothing is cached.
                val fetched = result.getOrElse { return@withLock result }

                // A value that fails isFetchedValid is still returned as success but is not
                // stored.
                if (!isFetchedValid(fetched)) return@withLock Result.success(fetched)

                saveIfCurrent(
                    key = key,
                    value = fetched,
                    ttl = ttl,
                    invalidationToken = invalidationToken
                )

                return@withLock Result.success(fetched)
            }
        } finally {
            releaseMutexRecord(key, record)
        }
    }

    /**
     * Caches a value that may be null under its type's name for ttl; cacheFlag forces a fetch.
     */
    suspend inline fun <reified T> getOrFetchOptional(
        cacheFlag: Boolean,
        ttl: Duration?,
        noinline fetch: suspend () -> Result<T?>
    ): Result<T?> = getOrFetch(typeOf<T>().toString(), CachePolicy(cacheFlag), CacheMode.DEFAULT, ttl) { fetch() }

    suspend fun <T> save(
        key: CacheKey,
        value: T
    ) {
        val invalidationToken = captureInvalidationToken(
            key = key
        )
        val record = acquireMutexRecord(
            key = key
        )
        try {
            record.mutex.withLock {
                saveIfCurrent(
                    key = key,
                    value = value,
                    ttl = null,
                    invalidationToken = invalidationToken
                )
            }
        } finally {
            releaseMutexRecord(
                key = key,
                record = record
            )
        }
    }

    internal suspend fun <T> saveIfCurrent(
        key: CacheKey,
        value: T,
        ttl: Duration?,
        invalidationToken: InvalidationToken
    ) {
        mutex.withLock {
            // Example: a token captured as (3, 1), followed by clearByKey raising the count to 2,
            // compares against (3, 2) and the write is dropped.
            val currentInvalidationToken =
                InvalidationToken(
                    generation,
                    invalidationCounts[key] ?: 0L
                )

            // Skip the write if the key was invalidated after the token was captured
            if (invalidationToken == currentInvalidationToken) {
                cache[key] = CacheRecord(
                    value = value,
                    timeMillis = timeProvider.currentTimeMillis(),
                    ttl = ttl
                )
            }
        }
    }

    suspend fun <T> snapshotCache(
        key: CacheKey
    ): T? {
        val record = acquireMutexRecord(key)
        try {
            return record.mutex.withLock {
                getCachedValue<T>(key)
            }
        } finally {
            releaseMutexRecord(key, record)
        }
    }

    /**
     * The accessor runs while holding the key lock, and the scope carries the token captured
     * beforehand.
     */
    suspend fun <T> withCacheAccessor(
        key: CacheKey,
        accessor: suspend FeedbackCacheScope.() -> T
    ): T {

        val invalidationToken = captureInvalidationToken(key)

        val record = acquireMutexRecord(key)

        try {
            return record.mutex.withLock {

                val scope = FeedbackCacheScope(
                    cache = this@ConcurrentCacheImpl,
                    key = key,
                    invalidationToken = invalidationToken
                )

                scope.accessor()
            }
        } finally {
            releaseMutexRecord(key, record)
        }
    }

    /**
     * A null ttl never expires; with timeMillis 1000 and a ttl of 5 seconds, the expiry is 6000,
     * and the record counts as expired only from 6001 on.
     */
    private fun CacheRecord.isExpired(): Boolean {
        val actualTtl = ttl ?: return false
        val start = timeMillis
        val expiry = start + actualTtl.inWholeMilliseconds
        return timeProvider.currentTimeMillis() > expiry
    }

    /**
     * Caller must hold the global mutex. Records still in use are flagged rather than removed, and
     * releaseMutexRecord drops them when their count reaches zero.
     */
    private fun evictUnused() {
        val toRemove = mutableListOf<CacheKey>()

        mutexRecords.forEach { (key, record) ->
            if (record.count == 0) {
                toRemove.add(key)
            } else {
                record.locked = true
            }
        }

        toRemove.forEach { removeRecord(it) }
    }

    /**
     * Caller must hold the global mutex; same deferral rule as evictUnused, applied to one key.
     */
    private fun removeIfUnused(
        key: CacheKey
    ) {
        val record = mutexRecords[key]

        if (record != null && record.count != 0) {
            record.locked = true
            return
        }

        removeRecord(key)
    }

    private suspend fun releaseMutexRecord(
        key: CacheKey,
        record: MutexState
    ) {
        // Finishes a deferred removal once the last holder of a flagged record leaves.
        mutex.withLock {
            record.count--
            if (record.count == 0 && record.locked) {
                removeRecord(key)
            }
        }
    }

    /**
     * Dropping the invalidation count here resets that key's count to 0 for later tokens.
     */
    private fun removeRecord(
        key: CacheKey
    ) {
        mutexRecords.remove(key)
        invalidationCounts.remove(key)
    }

    private companion object {
        const val INITIAL_COUNT = 0

        val CLEANUP_INTERVAL = 5.minutes
    }
}
