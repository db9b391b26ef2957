/*
 * Checks ConcurrentCacheImpl with a clock the test moves by hand. Each fetch returns the running
 * fetch count, so a result of 1 means it came from the first fetch and 2 means a refetch happened.
 * The tests cover forced refresh, expiry by TTL, failures that store nothing, and a clear that
 * runs during a fetch.
 */
package com.rentavo.domain

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CacheMode
import unnamed.CachePolicy
import unnamed.LoggerImpl
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class ConcurrentCacheImplTest {
    /**
     * Milliseconds returned by the clock; tests add to it to move time.
     */
    private var now = 1_000L
    private val clock = object : TimeProvider {
        override fun currentTimeMillis() = now
    }
    private val scope = CoroutineScope(Job())
    private val cache = ConcurrentCacheImpl(clock, scope, LoggerImpl())
    private var fetches = 0

    @After
    fun tearDown() = scope.cancel()

    private suspend fun load(force: Boolean = false, ttl: kotlin.time.Duration? = null) =
        cache.getOrFetch("key", CachePolicy(force), CacheMode.DEFAULT, ttl) { Result.success(++fetches) }

    @Test
    fun aValueIsFetchedOnceAndServedFromTheCacheUntilARefreshIsForced() = runBlocking {
        assertEquals(1, load().getOrThrow())
        assertEquals(1, load().getOrThrow())
        // A forced policy fetches again even with a cached value, and the new value replaces it.
        assertEquals(2, load(force = true).getOrThrow())
        assertEquals(2, cache.snapshotCache<Int>("key"))
    }

    @Test
    fun anEntryExpiresOnlyAfterItsTtl() = runBlocking {
        load(ttl = 5.seconds)
        // At exactly 5000 ms after the store the entry is still served; at 5001 it is fetched
        // again, so an entry expires only once its age is past the TTL.
        now += 5_000
        assertEquals(1, load().getOrThrow())
        now += 1
        assertEquals(2, load().getOrThrow())
    }

    @Test
    fun aFailedFetchIsReturnedAndNothingIsStored() = runBlocking {
        val failure = cache.getOrFetch<Int>("key", CachePolicy.DEFAULT, CacheMode.DEFAULT, null) {
            Result.failure(IllegalStateException("offline"))
        }
        assertTrue(failure.isFailure)
        // A failure is passed to the caller and leaves no entry.
        assertEquals(false, cache.hasCache("key"))
    }

    @Test
    fun aValueFetchedWhileTheCacheIsClearedIsReturnedButNotStored() = runBlocking {
        val started = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        // The fetch signals that it started and then waits, so the clear below is sure to fall
        // inside it.
        val pending = async {
            cache.getOrFetch<Int>("key", CachePolicy.DEFAULT, CacheMode.DEFAULT, null) {
                started.complete(Unit)
                release.await()
                Result.success(7)
            }
        }
        started.await()
        cache.clearAll(emptySet())
        release.complete(Unit)
        // The caller still gets 7, but the cache has no entry, because the clear ran while the
        // fetch was in flight.
        assertEquals(7, pending.await().getOrThrow())
        assertEquals(null, cache.snapshotCache<Int>("key"))
    }
}
