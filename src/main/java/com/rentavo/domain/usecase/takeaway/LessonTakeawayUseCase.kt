package com.rentavo.domain.usecase.takeaway

import com.rentavo.data.gateway.TakeawayGateway
import com.rentavo.domain.ConcurrentCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ConstrainBlockDefaults
import unnamed.FlagPredicate
import unnamed.StringUtils3

class LessonTakeawayUseCase(
    private val gateway: TakeawayGateway,
    private val repository: ConcurrentCache,
    private val scope: CoroutineScope,
) {
    /**
     * The cache key uses only takeawayId, so one takeaway under different lessons shares a single
     * entry.
     */
    suspend fun fetchTakeaway(
        lessonId: String,
        takeawayId: String,
        ignoreCache: Boolean,
    ): Result<LessonTakeawayAggregate> =
        repository.getOrFetch(
            StringUtils3.concat("KEY_TAKEAWAY", takeawayId),
            FlagPredicate(1, ignoreCache),
            ConstrainBlockDefaults.DEFAULT,
            null,
        ) {
            // getOrThrow raises a failed gateway result inside the fetch block instead of passing
            // it to the mapper.
            LessonsMapper.mapGetLessonTakeawayResponseToDomain(
                gateway
                    .fetchTakeaway(
                        takeawayId = takeawayId,
                        lessonId = lessonId,
                    ).getOrThrow(),
            )
        }

    /**
     * Unlike save, unsave and helpful, a click does not refresh the cached takeaway.
     */
    suspend fun putTakeawayClicked(
        lessonId: String,
        takeawayId: String,
    ): Result<Unit> = gateway.putTakeawayClicked(lessonId, takeawayId)

    suspend fun putTakeawaySave(
        lessonId: String,
        takeawayId: String,
    ): Result<Unit> {
        val result = gateway.putTakeawaySave(lessonId, takeawayId)
        if (result.isSuccess) {
            // The refetch bypasses the cache so the entry reflects the write. It is launched in
            // scope and not awaited, so it never changes the returned result.
            scope.launch {
                fetchTakeaway(lessonId, takeawayId, ignoreCache = true)
            }
        }
        return result
    }

    suspend fun putTakeawayUnsave(
        lessonId: String,
        takeawayId: String,
    ): Result<Unit> {
        val result = gateway.putTakeawayUnsave(lessonId, takeawayId)
        if (result.isSuccess) {
            scope.launch {
                fetchTakeaway(lessonId, takeawayId, ignoreCache = true)
            }
        }
        return result
    }

    suspend fun putWasHelpful(
        lessonId: String,
        takeawayId: String,
        wasHelpful: Boolean,
    ): Result<Unit> {
        val result = gateway.putWasHelpful(lessonId, takeawayId, wasHelpful)
        if (result.isSuccess) {
            scope.launch {
                fetchTakeaway(lessonId, takeawayId, ignoreCache = true)
            }
        }
        return result
    }
}
