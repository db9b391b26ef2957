package com.rentavo.app

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagePreloader(
    internal val app: Context,
) {
    suspend fun preloadImage(
        url: String,
        animate: Boolean = true,
        duration: Long? = null,
    ) {
        // Runs the preload request on IO; preloadImage suspends until it returns.
        withContext(Dispatchers.IO) {
            ImagePreloadRequest(this@ImagePreloader, url, animate, duration).run()
        }
    }
}
