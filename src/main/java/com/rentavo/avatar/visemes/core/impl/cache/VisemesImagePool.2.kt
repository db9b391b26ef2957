package com.rentavo.avatar.visemes.core.impl.cache

import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.BitmapEntry
import unnamed.LogHolder
import unnamed.SignedTag

/**
 * Holds decoded viseme bitmaps keyed by tag; every read and write of the map happens under the
 * mutex.
 */
class VisemesImagePool(
    private val bitmapSource: VisemeBitmapDecoder,
    private val useCase: GetVisemesCacheCapacityUseCase,
) {

    /**
     * Read once at construction; runBlocking blocks the constructing thread until the use case
     * returns.
     */
    private val cacheCapacity: Int = runBlocking {
        useCase()
    }

    private val cache by lazy { LinkedHashMap<SignedTag, BitmapEntry>() }

    private val mutex = Mutex()

    private fun trimEntries(
        cache: LinkedHashMap<SignedTag, BitmapEntry>,
        targetSize: Int
    ) {
        // No-op when targetSize is at least the size. Otherwise keeps the targetSize newest
        // entries by timestampMillis.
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

    suspend fun dropMostRecent() {
        mutex.withLock {
            // Keeps the newest max(1, capacity / 3) entries, e.g. capacity 9 keeps 3 and capacity
            // 2 keeps 1.
            val shouldBeDeleted = cacheCapacity / 3
            val deleteExactly = if (shouldBeDeleted < 1) 1 else shouldBeDeleted
            trimEntries(cache, deleteExactly)
        }
    }

    suspend fun dropNonAudio() {
        mutex.withLock {

            // Removes every entry whose key is not starred.
            val starred = cache.keys.filter {
                it.starred.not()
            }
            cache.keys.removeAll(starred.toSet())
        }
    }

    suspend fun getVisemeBitmap(
        timestampTag: SignedTag
    ): BitmapEntry {
        // A hit is taken out of the pool, so each cached bitmap is served once.
        val cachedBitmap = mutex.withLock {
            cache.remove(timestampTag)?.also { removed ->
                // Also drop other entries holding the taken bitmap
                cache.entries.removeAll { it.value == removed }
            }
        }
        if (cachedBitmap == null) {
            val error = VisBitmapNotCached(timestampTag)
            LogHolder.report(error)
        }

        // A miss is reported, then decoded on the spot.
        val value = cachedBitmap ?: bitmapSource.decode(timestampTag, 0L)
        return value
    }

    suspend fun preloadBitmaps(visemes: List<SignedTag>) {
        coroutineScope {
            // Lookups run one after another in list order.
            visemes.forEach {
                getVisemeBitmap(it)
            }
        }
    }

    suspend fun putInCache(key: SignedTag, value: BitmapEntry) {
        mutex.withLock {
            // When full, the put is dropped, even for a key already present.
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
