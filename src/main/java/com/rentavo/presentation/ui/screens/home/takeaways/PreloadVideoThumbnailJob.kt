/*
 * Asks the view model's image preloader to preload one video id's image.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

internal suspend fun TakeawayViewModel.preloadVideoThumbnailJob(videoId: String) {
    imagePreloader.preloadImage(videoId, duration = 500)
}
