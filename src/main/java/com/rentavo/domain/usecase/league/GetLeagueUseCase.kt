/*
 * Loads the student's league info through the shared cache executor, storing each successful fetch
 * as a LeagueSnapshot tagged with acceptIncompleteCache, and returns only the snapshot's info.
 */
package com.rentavo.domain.usecase.league

import com.rentavo.data.gateway.StudentLeagueInfoGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.reflect.typeOf
import unnamed.CacheMode
import unnamed.LeagueRequest
import unnamed.LeagueSnapshot
import unnamed.StudentLeagueInfo

class GetLeagueUseCase(
    private val gateway: StudentLeagueInfoGatewayImpl,
    private val executor: ConcurrentCacheImpl,
) {
    suspend operator fun invoke(
        useStaleAsFallback: Boolean,
        acceptIncompleteCache: Boolean,
    ): Result<StudentLeagueInfo> {
        // The key comes from the type alone, so calls with different flags share one cache entry.
        val typeName = typeOf<LeagueSnapshot>().toString()
        // The lambda's previous may be null, and then any failure is returned.
        return executor
            .getOrFetch(
                typeName,
                LeagueRequest(useStaleAsFallback, acceptIncompleteCache),
                CacheMode.DEFAULT,
                null,
            ) { previous ->
                gateway.fetchStudentLeagueInfo()
                    .map { LeagueSnapshot(info = it, acceptIncompleteCache = acceptIncompleteCache) }
                    // A failed fetch falls back to the stale snapshot only when asked to.
                    .recoverCatching { if (useStaleAsFallback && previous != null) previous else throw it }
            }
            .map { it.info }
    }
}
