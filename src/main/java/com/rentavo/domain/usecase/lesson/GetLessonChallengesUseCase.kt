/*
 * Gets a lesson's challenge list through a shared concurrent cache under a per-lesson key from
 * cacheKey, giving getOrFetch a gateway call as the fetch step.
 */
package com.rentavo.domain.usecase.lesson

import com.rentavo.data.gateway.LessonChallengesGateway
import com.rentavo.domain.ConcurrentCacheImpl
import unnamed.LessonChallenge
import unnamed.TodayChecker
import kotlin.reflect.typeOf

class GetLessonChallengesUseCase(
    val gateway: LessonChallengesGateway,
    val fetcher: ConcurrentCacheImpl,
    val cache: TodayChecker,
) {
    companion object {
        @JvmStatic
        fun cacheKey(lessonId: String?): String {
            val base: String = typeOf<List<LessonChallenge>>().toString()
            // Example: lessonId "L1" yields the type string plus ":L1", while a null id yields the
            // bare type string.
            return lessonId?.let { "$base:$it" } ?: base
        }
    }

    suspend operator fun invoke(
        isFresh: Boolean = true,
        lessonId: String? = null,
    ): Result<List<LessonChallenge>> {
        val key: String = cacheKey(lessonId)
        val fetch: suspend (List<LessonChallenge>?) -> Result<List<LessonChallenge>> = {
            gateway.fetchLessonChallenges(lessonId)
        }
        // A cached value is reused only when isFresh is false and cache.isToday accepts it.
        return fetcher.getOrFetch(
            key,
            { !isFresh && cache.isToday(it) },
            { true },
            null,
            fetch,
        )
    }
}
