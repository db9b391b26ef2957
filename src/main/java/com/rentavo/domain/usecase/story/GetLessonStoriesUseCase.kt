/*
 * Fetches a lesson's slide info through the shared cache, passing it the lesson id with the
 * default cache policy and mode and the lesson-stories timeout.
 */
package com.rentavo.domain.usecase.story

import com.rentavo.data.gateway.StoriesGateway
import com.rentavo.domain.ConcurrentCacheImpl
import unnamed.CacheMode
import unnamed.CachePolicy
import unnamed.ConstrainBlockDefaults
import unnamed.LessonStoriesCache
import unnamed.SlideInfo

class GetLessonStoriesUseCase(
    private val lessonStoryGateway: StoriesGateway,
    private val fetcher: ConcurrentCacheImpl,
) {
    suspend operator fun invoke(lessonId: String): Result<SlideInfo?> {
        return fetcher.getOrFetch<LessonStoriesCache>(
            lessonId,
            CachePolicy.DEFAULT,
            CacheMode.DEFAULT,
            ConstrainBlockDefaults.lessonStoriesTimeout,
        ) {
            // A failed gateway result passes through map unchanged, while a success is wrapped
            // with its lesson id for caching and later unwrapped to its stories.
            lessonStoryGateway.fetchStoriesInfo(lessonId)
                .map { LessonStoriesCache(lessonId, it) }
        }.map { it.stories }
    }
}
