/*
 * Starts loading one image URL ahead of use: it logs the URL, builds a request from the holder's
 * context with the given memory-cache flag, and enqueues it on the holder's image loader.
 */
package com.rentavo.presentation

import imagerequest.ImageRequestBuilder
import kotlinx.coroutines.CoroutineScope
import logging.AppLog

/**
 * Preloads an image by enqueuing a request for it on the image loader.
 */
class PreloadImageAction(
    private val imageUrl: String,
    private val imageLoaderHolder: PreloadImageUseCauseImpl,
    private val memoryCacheEnabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.info("Preloading image: $imageUrl")
        val request = ImageRequestBuilder(imageLoaderHolder.context)
            .data(imageUrl)
            .memoryCacheEnabled(memoryCacheEnabled)
            .build()
        imageLoaderHolder.imageLoader.enqueue(request)
    }
}
