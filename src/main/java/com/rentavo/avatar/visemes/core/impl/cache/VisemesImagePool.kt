package com.rentavo.avatar.visemes.core.impl.cache

import unnamed.SignedTag
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class VisemesImagePool(
    private val bitmapSource: VisemeBitmapDecoder,
    private val useCase: GetVisemesCacheCapacityUseCase,
) {
    private val mutex = Mutex()
    private val cache = linkedMapOf<SignedTag, BitmapEntry>()

    /**
     * Blocks the constructing thread until the capacity is read; it stays fixed for the pool's
     * lifetime.
     */
    private val cacheCapacity: Int = runBlocking { useCase() }

    // Returns the missing keys that did not fit into the remaining cache capacity.
    suspend fun preloadBitmaps(requestedKeys: List<SignedTag>): List<SignedTag> {
        val loaded = mutableListOf<SignedTag>()
        var toLoadKeys: List<SignedTag>
        mutex.withLock {
            val uniqueMissing = requestedKeys.filter { !cache.containsKey(it) }
            // Free slots, clamped at zero: capacity 10 with 7 cached allows 3.
            val allowed = (cacheCapacity - cache.size).coerceAtLeast(0)
            toLoadKeys = uniqueMissing.take(allowed)
            val missingWithoutLoad = if (toLoadKeys.isEmpty()) {
                uniqueMissing.toList()
            } else {
                uniqueMissing.filter { it !in toLoadKeys.toSet() }
            }
            loaded.addAll(missingWithoutLoad)
        }
        // Decoding runs outside the lock so other callers are not held up by slow decodes.
        if (toLoadKeys.isNotEmpty()) {
            val startPreload = System.currentTimeMillis()
            coroutineScope {

                toLoadKeys.mapIndexed { i, signedTag ->
                    async(Dispatchers.Default) {
                        // Adding the index gives entries of one batch distinct, increasing
                        // lastUsed values.
                        val randomDelay = System.currentTimeMillis() + i
                        val entry = bitmapSource.decode(
                            key = signedTag,
                            lastUsed = randomDelay,
                        ) ?: return@async

                        putInCache(
                            key = signedTag,
                            entry = entry,
                        )
                    }
                }.awaitAll()

                val endPreload = System.currentTimeMillis()
            }
        }
        return loaded
    }

    private suspend fun putInCache(key: SignedTag, entry: BitmapEntry) {
        mutex.withLock {
            cache[key] = entry
        }
    }
}
