package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.AppLogger

/**
 * Prefetches the cached messages of the current lesson and of the practice zone.
 *
 * This method is best-effort: load errors are logged and never block Home flows
 * (cancellation still propagates).
 */
internal suspend fun HomeViewModel.prefetchCachedInitialMessages() {
    val databaseHolder = chatDatabaseHolder
    // Cleared first so a skipped or failed lesson load leaves null, not an earlier lesson's
    // messages.
    chatHistory = null
    // Lesson: skipped without logging when its id can't be resolved.
    chatUseCase.invoke(forceNew = false).onSuccess { lessonId ->
        runCatching {
            chatHistory = databaseHolder.database.getAllMessages(lessonId)
        }.onFailure { e ->
            currentCoroutineContext().ensureActive()
            AppLogger.error(e, "prefetchCachedInitialMessages: lesson cache load failed")
        }
    }

    // Practice zone.
    runCatching {
        val zoneId = practiceUseCase.getOrCreateZoneId()
        // On failure practiceHistory keeps its prior value.
        practiceHistory =
            databaseHolder.database
            .getAllMessages(zoneId)
    }.onFailure { e ->
        currentCoroutineContext().ensureActive()
        AppLogger.error(e, "prefetchCachedInitialMessages: practice zone cache load failed")
    }
}
