package com.rentavo.presentation.ui.screens.home.takeaways

/**
 * Preloads video thumbnails for the given URLs.
 */
private suspend fun TakeawayViewModel.preloadVideoThumbnails(urls: List<String>): List<Result<Unit>> {
    val blocks = urls.map { url -> suspend { preloadVideoThumbnailJob(url) } }
    // Returns one Result per URL, in the same order as urls.
    return launchTasksInParallelIgnoringFailures(blocks)
}
