/*
 * Serves one lesson takeaway to the screen and sends the user's actions on it to the gateway.
 * Reads go through the cache, keyed by the takeaway id alone. Each successful save, unsave or
 * helpful write then launches a refetch that skips the cache and pushes the result into a shared
 * flow. Open observers of that takeaway get the new state without asking again. A failed write
 * refetches nothing.
 */
package com.rentavo.domain.usecase.takeaway

import com.rentavo.data.gateway.TakeawayGateway
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.takeaway.LessonsMapper.toTakeawayInfoUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.CacheMode
import unnamed.CachePolicy
import unnamed.StringUtils3
import unnamed.TakeawayInfoUi

/**
 * Refetches after writes run in this scope, so they go on after the write call has returned and
 * stop if the scope is cancelled.
 */
class LessonTakeawayUseCase(
    private val gateway: TakeawayGateway,
    val repository: ConcurrentCacheImpl,
    private val scope: CoroutineScope,
) {
    // Takeaways fetched again after a write (save, unsave, helpful), with the takeaway id asked for.
    private val refetched = MutableSharedFlow<Pair<String, LessonTakeawayAggregate>>(extraBufferCapacity = 8)

    /**
     * The takeaway as the screen shows it: fetched (from the cache when there), then again each
     * time a write on it refetched it.
     */
    fun observeTakeaway(lessonId: String, takeawayId: String): Flow<TakeawayInfoUi> =
        flow {
            // If this first fetch fails, getOrThrow throws inside the flow builder and ends the
            // whole flow with that error.
            emit(fetchTakeaway(lessonId, takeawayId, ignoreCache = false).getOrThrow())
            // Only refetches emitted after this line starts collecting arrive here: the shared
            // flow keeps no replay, so an emit with no collector is lost.
            emitAll(refetched.filter { it.first == takeawayId }.map { it.second })
        }.map { it.toTakeawayInfoUi() }

    suspend fun fetchTakeaway(
        lessonId: String,
        takeawayId: String,
        ignoreCache: Boolean,
    ): Result<LessonTakeawayAggregate> =
        repository.getOrFetch(
            StringUtils3.concat("KEY_TAKEAWAY", takeawayId),
            CachePolicy(ignoreCache),
            CacheMode.DEFAULT,
            null,
        ) {
            // A gateway failure is rethrown here rather than wrapped as Result.failure.
            Result.success(LessonsMapper.mapGetLessonTakeawayResponseToDomain(
                gateway
                    .fetchTakeaway(
                        takeawayId = takeawayId,
                        lessonId = lessonId,
                    ).getOrThrow(),
            ))
        }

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
            // The write's result returns without waiting for this refetch; a failed refetch is
            // dropped, because only onSuccess emits.
            scope.launch {
                fetchTakeaway(lessonId, takeawayId, ignoreCache = true).onSuccess { refetched.emit(takeawayId to it) }
            }
        }
        return result
    }

    suspend fun putTakeawayUnsave(
        lessonId: String,
        takeawayId: String,
    ): Result<Unit> {
        // Same refetch-and-emit step as after a save.
        val result = gateway.putTakeawayUnsave(lessonId, takeawayId)
        if (result.isSuccess) {
            scope.launch {
                fetchTakeaway(lessonId, takeawayId, ignoreCache = true).onSuccess { refetched.emit(takeawayId to it) }
            }
        }
        return result
    }

    suspend fun putWasHelpful(
        lessonId: String,
        takeawayId: String,
        wasHelpful: Boolean,
    ): Result<Unit> {
        // Same refetch-and-emit step as after a save.
        val result = gateway.putWasHelpful(lessonId, takeawayId, wasHelpful)
        if (result.isSuccess) {
            scope.launch {
                fetchTakeaway(lessonId, takeawayId, ignoreCache = true).onSuccess { refetched.emit(takeawayId to it) }
            }
        }
        return result
    }
}
