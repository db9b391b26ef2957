package com.rentavo.presentation.features.personalization

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.LogHolder
import unnamed.Logger

internal class PersonalizationCompletionCoordinator(
    private val scope: CoroutineScope,
    private val smoothTransitionUseCase: SmoothTransitionUseCase,
    private val appDataStore: AppDataStore,
) {
    @JvmField internal var cachedSoundEnabled: Boolean? = null
    var saveJob: Job? = null

    fun preload() {
        // Caches the completion sound setting so later checks don't have to load it.
        saveJob = scope.launch {
            // ensureActive rethrows cancellation, so a cancelled preload caches nothing. Any other
            // failure is logged and cached as false.
            cachedSoundEnabled =
                runCatching { smoothTransitionUseCase.canPlayLessonSoundEffects() }
                    .onFailure { coroutineContext.ensureActive() }
                    .getOrElse { throwable ->
                        Logger.warn(throwable, "Could not preload personalization completion sound setting")
                        false
                    }
        }
    }

    suspend fun persistCompletion(completionKey: String) {
        try {
            appDataStore.onRentavoPersonalizationCompleted(completionKey)
        } catch (t: Throwable) {
            // Rethrows if the coroutine was cancelled instead of logging it
            coroutineContext.ensureActive()
            LogHolder.logger.warn(t, "Failed to mark personalization completed")
        }
        // Runs even when marking completion failed; each step logs and swallows its own error, so
        // the caller never sees either.
        try {
            appDataStore.clearLessonPersonalizationConversationSnapshot(completionKey)
        } catch (t: Throwable) {
            coroutineContext.ensureActive()
            LogHolder.logger.warn(t, "Failed to clear personalization snapshot")
        }
    }

    /**
     * Waits for a running preload first, so the cached value is read only after it finishes; until
     * a value is cached, each call loads the setting again.
     */
    suspend fun isSoundEnabled(): Boolean {
        saveJob?.join()
        cachedSoundEnabled?.let { return it }
        return try {
            smoothTransitionUseCase.canPlayLessonSoundEffects()
        } catch (t: Throwable) {
            coroutineContext.ensureActive()
            LogHolder.logger.warn(t, "Could not load personalization completion sound setting")
            // Sound stays off when the setting cannot be loaded.
            false
        }
    }
}
