package com.rentavo.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContextElementHolder

class ImagePreloaderImpl(
    private val context: App,
) {
    suspend fun invoke(
        url: String,
        animate: Boolean = true,
        duration: Long? = null,
    ) {
        // Runs loadImage on IO; invoke suspends until it returns.
        withContext(Dispatchers.IO + ContextElementHolder.element) {
            loadImage(context, url, animate, duration)
        }
    }
}
