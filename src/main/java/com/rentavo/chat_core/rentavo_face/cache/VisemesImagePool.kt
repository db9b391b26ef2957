/*
 * Caches decoded viseme bitmaps in a shared map guarded by one mutex, capped by a size fetched
 * once at construction. preloadBitmaps picks uncached frames that fit the cap and passes them to
 * preloadAsync for parallel decoding and storing, while lookups decode uncached frames without
 * storing them.
 */
package com.rentavo.chat_core.rentavo_face.cache

import com.rentavo.domain.usecase.CacheCapacityUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import viseme.VisemeFrame
import visemebitmap.VisemeBitmap
import kotlin.system.measureTimeMillis

internal class VisemesImagePool(
    private val cache: MutableMap<VisemeFrame, VisemeBitmap>,
    private val decoder: VisemeBitmapDecoder,
    private val mutex: Mutex,
    private val useCase: CacheCapacityUseCase
) {

    /**
     * runBlocking blocks the constructing thread until the use case returns.
     */
    private val cacheCapacity: Int = runBlocking { useCase.execute() }

    /*
        Decodes every given frame on the IO dispatcher and stores the results in the cache.
        Each frame is decoded in its own job; frames that fail to decode are skipped.
    */
    suspend fun preloadAsync(frames: List<VisemeFrame>) {
        coroutineScope {
            val durationMs = measureTimeMillis {
                val jobs = frames.mapIndexed { idx, frame ->
                    val timestamp = System.currentTimeMillis() + idx
                    launch(Dispatchers.IO) {
                        val bitmap = decoder.decode(frame, timestamp) ?: return@launch
                        putInCache(frame, bitmap)
                    }
                }
                jobs.joinAll()
            }
        }
    }

    /**
     * Example: with capacity 10, 8 cached and 4 missing, free is 2, so the first 2 frames are
     * decoded and the other 2 are returned.
     */
    suspend fun preloadBitmaps(frames: List<VisemeFrame>): List<VisemeFrame> = coroutineScope {
        val leftovers = ArrayList<VisemeFrame>()

        val toLoad = mutex.withLock {
            val missing = frames.filter { !cache.containsKey(it) }

            val free = (cacheCapacity - cache.size).coerceAtLeast(0)
            val accepted = missing.take(free)
            val acceptedSet = accepted.toSet()

            leftovers += missing.filterNot { it in acceptedSet }
            accepted
        }

        // This runs after the lock is released, because putInCache takes the same non-reentrant
        // mutex.
        if (toLoad.isNotEmpty()) preloadAsync(toLoad)
        leftovers
    }

    suspend fun getVisemeBitmap(frame: VisemeFrame): VisemeBitmap? {
        mutex.withLock { cache[frame] }?.let { return it }
        return decoder.decode(frame, System.currentTimeMillis())
    }

    suspend fun clear() {
        mutex.withLock {
            cache.clear()
        }
    }

    suspend fun dropMostRecent() {
        mutex.withLock {
            // Removes the last key in the map's iteration order, and an empty map is left
            // untouched.
            cache.keys.lastOrNull()?.let { cache.remove(it) }
        }
    }

    suspend fun dropNonAudio() {
        mutex.withLock {
            // Removing through keys also drops their bitmaps.
            cache.keys.removeAll { !it.isAudio }
        }
    }

    private suspend fun putInCache(frame: VisemeFrame, bitmap: VisemeBitmap) {
        mutex.withLock {
            cache[frame] = bitmap
        }
    }
}
