/*
 * Holds a bounded, mutex-guarded map of decoded viseme bitmaps keyed by SignedTag. preloadBitmaps
 * fills it in parallel through VisemeBitmapDecoder up to cacheCapacity. getVisemeBitmap then takes
 * entries out one at a time and falls back to decoding directly on a miss. The trimming calls rank
 * entries by timestampMillis or drop unstarred keys. Every read and write of the map happens under
 * the same mutex, but decoding runs outside it.
 */
package com.rentavo.avatar.visemes.core.impl.cache

import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.BitmapEntry
import unnamed.LogHolder
import unnamed.SignedTag

internal class VisemesImagePool(
    private val bitmapSource: VisemeBitmapDecoder,
    private val useCase: GetVisemesCacheCapacityUseCase,
) {

    /**
     * Blocks the constructing thread until the use case returns; the capacity then stays fixed for
     * the pool's lifetime.
     */
    val cacheCapacity: Int = runBlocking {
        useCase.invoke()
    }

    private val cache by lazy { LinkedHashMap<SignedTag, BitmapEntry>() }

    /** A copy of the cached entries, so later changes to the pool do not show in it. */
    suspend fun getCache(): Map<SignedTag, BitmapEntry> = mutex.withLock { LinkedHashMap(cache) }

    private val mutex = Mutex()

    /**
     * Keeps the targetSize entries with the largest timestampMillis; ties keep map order because
     * the sort is stable.
     */
    private fun trimEntries(
        cache: LinkedHashMap<SignedTag, BitmapEntry>,
        targetSize: Int
    ) {
        if (targetSize < cache.size) {
            // Convert entries to a list and sort it
            val sortedEntries = cache.entries
                .sortedByDescending { it.value.timestampMillis }
                .take(targetSize)
                .map { it.key }
                .toSet()

            // Keep only the first targetSize entries in sort order
            cache.keys.retainAll(sortedEntries)
        }
    }

    suspend fun dropOldestThird() {
        mutex.withLock {
            // Capacity 10 keeps 3 entries; capacity 2 gives 0, raised to 1.
            val thirdOfCapacity = cacheCapacity / 3
            val keepCount = if (thirdOfCapacity < 1) 1 else thirdOfCapacity
            trimEntries(cache, keepCount)
        }
    }

    suspend fun dropNonAudio() {
        mutex.withLock {

            val unstarred = cache.keys.filter {
                it.starred.not()
            }
            cache.keys.removeAll(unstarred.toSet())
        }
    }

    suspend fun getVisemeBitmap(
        timestampTag: SignedTag
    ): BitmapEntry? {
        // A hit removes the entry, so each cached bitmap is handed out once and must be preloaded
        // again for reuse.
        val cachedBitmap = mutex.withLock {
            cache.remove(timestampTag)?.also { removed ->
                // Also drop other entries holding the taken bitmap
                cache.entries.removeAll { it.value == removed }
            }
        }
        if (cachedBitmap == null) {
            LogHolder.logger.error(VisBitmapNotCached(timestampTag))
        }

        // A miss is decoded with lastUsed 0 and the result is not put in the cache.
        return cachedBitmap ?: bitmapSource.decode(timestampTag, 0L)
    }

    // Returns the missing keys that did not fit into the remaining cache capacity.
    suspend fun preloadBitmaps(requestedKeys: List<SignedTag>): List<SignedTag> {
        val loaded = mutableListOf<SignedTag>()
        var toLoadKeys: List<SignedTag>
        mutex.withLock {
            val uniqueMissing = requestedKeys.filter { !cache.containsKey(it) }
            // With capacity 10, 7 cached and 5 missing keys, 3 are decoded and the other 2 are
            // returned to the caller.
            val allowed = (cacheCapacity - cache.size).coerceAtLeast(0)
            toLoadKeys = uniqueMissing.take(allowed)
            val missingWithoutLoad = if (toLoadKeys.isEmpty()) {
                uniqueMissing.toList()
            } else {
                uniqueMissing.filter { it !in toLoadKeys.toSet() }
            }
            loaded.addAll(missingWithoutLoad)
        }
        if (toLoadKeys.isNotEmpty()) {
            val startPreload = System.currentTimeMillis()
            coroutineScope {

                toLoadKeys.mapIndexed { i, signedTag ->
                    async(Dispatchers.Default) {
                        // Current time plus the key's index, so later keys in the request rank as
                        // newer when trimEntries sorts.
                        val randomDelay = System.currentTimeMillis() + i
                        val entry = bitmapSource.decode(
                            key = signedTag,
                            lastUsed = randomDelay,
                        ) ?: return@async

                        putInCache(
                            key = signedTag,
                            value = entry,
                        )
                    }
                }.awaitAll()

                val endPreload = System.currentTimeMillis()
            }
        }
        return loaded
    }

    suspend fun putInCache(key: SignedTag, value: BitmapEntry) {
        mutex.withLock {
            // When full the value is dropped silently; parallel decodes can fill the pool first,
            // so fewer than the chosen keys may end up cached.
            if (cache.size < cacheCapacity)
                cache[key] = value
        }
    }

    suspend fun clear() {
        mutex.withLock {
            cache.clear()
        }
    }
}
