package com.rentavo.presentation.features.personalization

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder
import unnamed.Viseme
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.SmoothTransitionUseCase

class PersonalizationCompletionCoordinator(
    val scope: Viseme,
    val soundSettingUseCase: SmoothTransitionUseCase,
    val snapshotManager: AppDataStore,
) {
    var cachedSoundEnabled: Boolean? = null
    var pendingJob: Job? = null

    suspend fun persistCompletion(completionKey: String) {
        try {
            snapshotManager.onRentavoPersonalizationCompleted(completionKey)
        } catch (t: Throwable) {
            // Rethrows if the coroutine was cancelled instead of logging it
            coroutineContext.ensureActive()
            LogHolder.logger.l(t, "Failed to mark personalization completed")
        }
        // Runs even when marking completion failed; each step logs and swallows its own error, so
        // the caller never sees either.
        try {
            snapshotManager.clearLessonPersonalizationConversationSnapshot(completionKey)
        } catch (t: Throwable) {
            coroutineContext.ensureActive()
            LogHolder.logger.l(t, "Failed to clear personalization snapshot")
        }
    }

    suspend fun isSoundEnabled(): Boolean {
        // Waits for the pending job first, so the cached value is read only after it finishes.
        pendingJob?.join()
        cachedSoundEnabled?.let { return it }
        return try {
            soundSettingUseCase.canPlayLessonSoundEffects()
        } catch (t: Throwable) {
            coroutineContext.ensureActive()
            LogHolder.logger.l(t, "Could not load personalization completion sound setting")
            // Sound stays off when the setting cannot be loaded.
            false
        }
    }
}
