/*
 * Returns the lesson UUID from AppDataStore, or makes, stores and returns a new random one. Store
 * errors are wrapped in a Result and logged, and cancellation is rethrown instead of wrapped.
 */
package com.rentavo.chat.core.usecase

import com.rentavo.data.manager.AppDataStore
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder

class GetLessonIdUseCase(
    val lessonDataManager: AppDataStore,
) {
    suspend operator fun invoke(forceNew: Boolean): Result<String> =
        try {
            // A new UUID is generated when forced or when none is stored yet.
            Result.success(
                if (forceNew) {
                    generateLessonUuid()
                } else {
                    lessonDataManager.getLessonUuidOrNull() ?: generateLessonUuid()
                },
            )
        } catch (e: Throwable) {
            // If the coroutine was cancelled, this rethrows a CancellationException so
            // cancellation is not turned into a plain failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }.onFailure { LogHolder.logger.error(it, "Failed to obtain lesson UUID") }

    /**
     * Saves before returning, so a forced UUID replaces the stored one. If the save throws, the
     * caller gets a failure.
     */
    suspend fun generateLessonUuid(): String =
        UUID.randomUUID().toString().also { uuid ->
            LogHolder.logger.debug("Generated new lesson UUID: $uuid")
            lessonDataManager.updateLessonUuid(uuid)
        }
}
