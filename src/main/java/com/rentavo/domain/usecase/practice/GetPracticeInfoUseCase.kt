/*
 * Loads practice info through a shared cache keyed by the PracticeInfo type name, and fetches from
 * the gateway only when the cache runs the loader. A successful fetch also writes the saved words
 * (an empty list when absent) to the app data store before the result goes back to the cache. Any
 * failure other than cancellation becomes a failed Result.
 */
package com.rentavo.domain.usecase.practice

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import unnamed.CacheMode
import unnamed.CachePolicy
import unnamed.DataGateway
import unnamed.PracticeInfo

class GetPracticeInfoUseCase(
    private val gateway: DataGateway,
    val repository: ConcurrentCacheImpl,
    private val cacheManager: AppDataStore,
) {
    /**
     * Cache key for the practice info entry; the zone ID use case reuses it to patch the same
     * cached entry.
     */
    val typeName = typeOf<PracticeInfo>().toString()

    suspend fun getPracticeInfo(forceReload: Boolean): Result<PracticeInfo> =
        repository.getOrFetch(typeName, CachePolicy(forceReload), CacheMode.DEFAULT, null) {
            try {
                Result.success(
                    gateway.fetchPracticeInfo().getOrThrow()
                        .also { info -> cacheManager.storeSavedWords(info.savedWords ?: emptyList()) }
                )
            } catch (e: Throwable) {
                // Cancellation is not turned into a failed result
                coroutineContext.ensureActive()
                Result.failure(e)
            }
        }
}
