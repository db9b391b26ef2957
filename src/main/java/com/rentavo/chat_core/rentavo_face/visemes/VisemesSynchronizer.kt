package com.rentavo.chat_core.rentavo_face.visemes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uy.AppLog

/**
 * Reinitialiseert frames na succesvolle API-initialisatie.
 */
internal suspend fun VisemesSynchronizer.reinitialiseAfterReady() {
    AppLog.e("VisemesApiInitializer is now ready, reinitializing")
    initialiseFrames(false)
}

/**
 * Starts alle sync-processen: initialiseren, preloader, frames-loop.
 */
internal suspend fun VisemesSynchronizer.startOnScope(scope: CoroutineScope): Job {
    AppLog.e("Starting visemes synchronizer")
    // Awaited before either loop is launched.
    initialize(scope)
    // Not returned, so cancelling the result leaves preloading running until the scope itself is
    // cancelled.
    scope.launch { preloadingLoop() }
    // The frames loop runs on the synchronizer's own coroutine context.
    return scope.launch(framesContext) { framesLoop() }
}
